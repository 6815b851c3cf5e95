/*
 * Holds a response body as raw bytes, together with its content type and URL. The byte array is
 * stored and returned as the same reference, so changes to it are seen by every holder of that
 * array.
 */
package app.event;

public final class RawResponse {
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
