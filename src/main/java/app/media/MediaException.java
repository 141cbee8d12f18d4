/*
 * A checked exception whose type code is set by the constructor used: the no-argument form gives
 * 2, int gives 3, two longs give 4, and String with SecurityException gives 1. That code decides
 * how fillInStackTrace behaves. Type 0, reachable only through MediaException(String, int),
 * returns itself without recording a stack trace, while every other type records one normally.
 */
package app.media;

public final class MediaException extends Exception {
	public final int type;

	public MediaException() {
		super();
		type = 2;
	}

	@Override
	public final Throwable fillInStackTrace() {
		Throwable castToThrowable;
		switch (type) {
			case 0:
				synchronized (this) {
					return this;
				}
			default:
				synchronized (this) {
					castToThrowable = super.fillInStackTrace();
				}
				break;
		}
		return castToThrowable;
	}

	public MediaException(int i) {
		super("Flags were accessed before initialized.");
		type = 3;
	}

	public MediaException(long j, long j2) {
		// The second argument is the expected value and the first is the actual one, so (10, 20)
		// gives "expected 20, got 10".
		super("Unexpected audio track timestamp discontinuity: expected " + j2 + ", got " + j);
		type = 4;
	}

	public MediaException(String str, int i) {
		super(str);
		type = i;
	}

	public MediaException(String str, SecurityException securityException) {
		super(str, securityException);
		type = 1;
	}
}
