/*
 * Reassembles a URI string from its parts after some of them have been changed. The constructor
 * copies every component of a java.net.URI into public fields, both raw and decoded, and also
 * parses the raw query into decoded name/value pairs. buildString prefers each raw field over its
 * decoded form and encodes the decoded form only when the raw one is null. Because
 * rawSchemeSpecificPart is copied too, the host, path and query fields only take effect once
 * setHost or a direct field write clears it. toUri and toString both go through buildString.
 */
package app.net.uri;

import org.apache.http.Consts;
import org.apache.http.NameValuePair;

import org.apache.http.message.BasicNameValuePair;
import org.apache.http.message.ParserCursor;
import org.apache.http.message.BasicHeaderValueParser;

import org.apache.http.util.CharArrayBuffer;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.util.InetAddressUtils;

public class UriBuilder
{
    public String scheme;
    public String rawSchemeSpecificPart;
    public String rawAuthority;
    public String host;
    /**
     * This is -1 when the URI has no explicit port, and buildString then writes no port.
     */
    public int    port;
    public String rawUserInfo;
    public String userInfo;
    public String rawPath;
    public String path;
    public String rawQuery;
    /**
     * Null when the URI had no query or an empty one; it is only written out when rawQuery is
     * null.
     */
    public List<NameValuePair> queryParams;
    public String rawFragment;
    public String fragment;

    public UriBuilder(final URI uri)
    {
        this.scheme              = uri.getScheme();
        this.rawSchemeSpecificPart = uri.getRawSchemeSpecificPart();
        this.rawAuthority        = uri.getRawAuthority();
        this.host                = uri.getHost();
        this.port                = uri.getPort();
        this.rawUserInfo         = uri.getRawUserInfo();
        this.userInfo            = uri.getUserInfo();
        this.rawPath             = uri.getRawPath();
        this.path                = uri.getPath();
        this.rawQuery            = uri.getRawQuery();
        final String query = uri.getRawQuery();
        final Charset charset = Consts.UTF_8;
        List<NameValuePair> params;
        // An empty query is treated like a missing one, so params stay null while rawQuery keeps
        // whatever was copied.
        if (query != null && query.length() > 0)
        {
            // Split the raw query into decoded name/value pairs, skipping empty names
            final char[] delimiters = UrlEncodingUtils.ENTITY_DELIMITERS;
            final BasicHeaderValueParser parser = BasicHeaderValueParser.INSTANCE;
            final CharArrayBuffer buffer = new CharArrayBuffer(query.length());
            buffer.append(query);
            final ParserCursor cursor = new ParserCursor(0, buffer.length());
            params = new ArrayList<>();
            // Pairs are split on '&' or ';'. For "a=1&b=x%20y;=z" the list ends as (a,"1"), (b,"x
            // y"), and the pair with an empty name is dropped. A name with no '=' keeps a null
            // value.
            while (!cursor.atEnd())
            {
                final BasicNameValuePair pair = (BasicNameValuePair) parser.parseNameValuePair(buffer, cursor, delimiters);
                if (pair.getName().length() > 0)
                {
                    params.add(new BasicNameValuePair(UrlEncodingUtils.decode(pair.getName(), charset),
                                                      UrlEncodingUtils.decode(pair.getValue(), charset)));
                }
            }
        }
        else
        {
            params = null;
        }
        this.queryParams         = params;
        this.rawFragment         = uri.getRawFragment();
        this.fragment            = uri.getFragment();
    }

    public final String buildString()
    {
        final StringBuilder sb = new StringBuilder();
        if (this.scheme != null)
        {
            sb.append(this.scheme).append(':');
        }
        // The raw scheme-specific part already holds the authority, path and query, so when it is
        // set none of those fields is consulted; the fragment is still appended below.
        if (this.rawSchemeSpecificPart != null)
        {
            sb.append(this.rawSchemeSpecificPart);
        }
        else
        {
            if (this.rawAuthority != null)
            {
                sb.append("//").append(this.rawAuthority);
            }
            else if (this.host != null)
            {
                // The host is used only when rawAuthority is null. User info and port are added
                // around it, and raw user info wins over the encoded decoded one.
                sb.append("//");
                if (this.rawUserInfo != null)
                {
                    sb.append(this.rawUserInfo).append("@");
                }
                else if (this.userInfo != null)
                {
                    sb.append(UrlEncodingUtils.encode(this.userInfo, Consts.UTF_8,
                                                      UrlEncodingUtils.USERINFO_CHARS, false))
                      .append("@");
                }
                // A bare IPv6 literal needs square brackets so its colons are not read as a port
                // separator.
                if (InetAddressUtils.isIPv6Address(this.host))
                {
                    sb.append("[").append(this.host).append("]");
                }
                else
                {
                    sb.append(this.host);
                }
                if (this.port >= 0)
                {
                    sb.append(":").append(this.port);
                }
            }
            if (this.rawPath != null)
            {
                // A run of leading slashes is cut to one, so "//a/b" becomes "/a/b" and cannot be
                // mistaken for an authority.
                sb.append(stripLeadingSlashes(this.rawPath));
            }
            else if (this.path != null)
            {
                sb.append(UrlEncodingUtils.encode(stripLeadingSlashes(this.path), Consts.UTF_8,
                                                  UrlEncodingUtils.PATH_CHARS, false));
            }
            if (this.rawQuery != null)
            {
                sb.append("?");
                sb.append(this.rawQuery);
            }
            else if (this.queryParams != null)
            {
                sb.append("?");
                // Parameters are re-encoded with form rules, so a space becomes '+'.
                sb.append(UrlEncodingUtils.format(this.queryParams, Consts.UTF_8));
            }
        }
        if (this.rawFragment != null)
        {
            sb.append("#").append(this.rawFragment);
        }
        else if (this.fragment != null)
        {
            sb.append("#").append(UrlEncodingUtils.encode(this.fragment, Consts.UTF_8,
                                                          UrlEncodingUtils.URIC_CHARS, false));
        }
        return sb.toString();
    }

    /**
     * Keeps exactly one slash from any leading run. For "///a" the scan stops at i = 3 and "/a" is
     * returned, while "/a", "a" and "" come back unchanged; null stays null.
     */
    public static String stripLeadingSlashes(final String s)
    {
        if (s == null)
        {
            return null;
        }
        int i;
        for (i = 0; i < s.length(); ++i)
        {
            if (s.charAt(i) != '/')
            {
                break;
            }
        }
        return (i > 1) ? s.substring(i - 1) : s;
    }

    /**
     * Throws URISyntaxException when the assembled string does not parse.
     */
    public URI toUri() throws URISyntaxException
    {
        return new URI(buildString());
    }

    /**
     * Clearing both raw fields forces buildString down the host branch, so the new host appears
     * together with the existing user info, port, path, query and fragment.
     */
    public UriBuilder setHost( final String host)
    {
        this.host = host;
        this.rawSchemeSpecificPart = null;
        this.rawAuthority = null;
        return this;
    }

    @Override
    public String toString()
    {
        return buildString();
    }
}
