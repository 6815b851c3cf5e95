/*
 * A mutable carrier: fields are public and also have setters, the poster fills them and the
 * subscriber reads them; setData stores the array reference, so the byte array is shared with the
 * poster, not copied.
 */
package app.event;

/**
 * A recycle tap on one game account (posted by app.account.ui.GameUinClickListener, heard by the
 * recycle screen): data is the account (proto.GameUin bytes, null when the row has none),
 * contentType its game's app name and url its package name.
 */
public final class RecycleOperationEvent {
    public String contentType;
    public byte[] data;
    public String url;

    public final String getContentType() { return contentType; }
    public final byte[] getData() { return data; }
    public final String getUrl() { return url; }

    public final void setContentType(String value) { contentType = value; }
    public final void setData(byte[] value) { data = value; }
    public final void setUrl(String value) { url = value; }
}
