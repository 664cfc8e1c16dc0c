package barcode;

/**
 * A barcode number with its metadata as kept in the encrypted store: when it was issued, when it
 * must be renewed (both epoch times) and whether it may be used.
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
