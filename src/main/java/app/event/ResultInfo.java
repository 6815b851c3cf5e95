/*
 * Result record with an int code, a message and a long timestamp. All fields are public and
 * mutable and start at zero or null.
 */
package app.event;

public final class ResultInfo {
    public int code;
    public String message;
    public long timestamp;

    public final int getCode() { return code; }
    public final String getMessage() { return message; }
    public final long getTimestamp() { return timestamp; }

    public final void setCode(int value) { code = value; }
    public final void setMessage(String value) { message = value; }
    public final void setTimestamp(long value) { timestamp = value; }
}
