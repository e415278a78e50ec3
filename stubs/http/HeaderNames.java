// Stand-in for the streaming library's RTSP header names.
package http;
public final class HeaderNames {
	static final String[] KNOWN = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"};
	public static String normalize(String name) { for (String k : KNOWN) if (k.equalsIgnoreCase(name)) return k; return name; }
}
