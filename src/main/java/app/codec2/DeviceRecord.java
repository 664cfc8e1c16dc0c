/*
 * Final class declaring no fields or methods; each instance differs only by identity.
 */
package app.codec2;

public final class DeviceRecord {}
