/*
 * Immutable value: all four fields are final and set once in the constructor, so an instance never
 * changes after it is built.
 */
package barcode;

/**
 * A barcode number and its metadata as NumberStorage keeps it: the number, when it should be renewed
 * and when it was issued (epoch milliseconds), and whether points can be used with it.
 */
public final class CachedBarcode {
	public final String number;
	public final long renew;
	public final boolean usable;
	public final long issued;

	public CachedBarcode(String number, long renew, boolean usable, long issued) {
		this.number = number;
		this.renew = renew;
		this.usable = usable;
		this.issued = issued;
	}
}
