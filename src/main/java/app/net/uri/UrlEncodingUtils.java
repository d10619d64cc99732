/*
 * Percent-encoding and decoding helpers for URI components and form parameters. A static block
 * fills byte-indexed BitSets that mark which bytes may appear unescaped in each context. encode
 * takes one of these sets and escapes every other byte as %XX, while decode reverses the escapes
 * and treats '+' as a space. encodeForm and format apply the form set to name/value lists and join
 * pairs with '&'. UriBuilder uses the other sets for user info, path and fragment.
 */
package app.net.uri;

import org.apache.http.Consts;
import org.apache.http.NameValuePair;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.BitSet;

public class UrlEncodingUtils
{
    /**
     * Separators between query parameters, passed to the header value parser in UriBuilder.
     */
    public static final char[]       ENTITY_DELIMITERS;

    public static final BitSet   UNRESERVED;
    public static final BitSet   PUNCT;
    public static final BitSet   USERINFO_CHARS;
    public static final BitSet   PATH_CHARS;
    public static final BitSet   URIC_CHARS;
    public static final BitSet   RESERVED_CHARS;

    /**
     * Holds letters, digits and _ - . * only; see where it is copied below.
     */
    public static final BitSet   FORM_UNRESERVED;

    static
    {
        ENTITY_DELIMITERS = new char[] { '&', ';' };
        new String(UrlEncodingUtils.ENTITY_DELIMITERS);
        UNRESERVED = new BitSet(256);
        PUNCT = new BitSet(256);
        USERINFO_CHARS = new BitSet(256);
        PATH_CHARS = new BitSet(256);
        URIC_CHARS = new BitSet(256);
        RESERVED_CHARS = new BitSet(256);
        FORM_UNRESERVED = new BitSet(256);
        // The three ranges are the ASCII lowercase letters, uppercase letters and digits.
        for (int i = 97; i <= 122; ++i)
        {
            UrlEncodingUtils.UNRESERVED.set(i);
        }
        for (int i = 65; i <= 90; ++i)
        {
            UrlEncodingUtils.UNRESERVED.set(i);
        }
        for (int i = 48; i <= 57; ++i)
        {
            UrlEncodingUtils.UNRESERVED.set(i);
        }
        UrlEncodingUtils.UNRESERVED.set(95);
        UrlEncodingUtils.UNRESERVED.set(45);
        UrlEncodingUtils.UNRESERVED.set(46);
        UrlEncodingUtils.UNRESERVED.set(42);
        // The copy is taken before ! ~ ' ( ) are added, so form encoding escapes those five while
        // path, user info and fragment encoding leave them alone. Moving this line down would
        // widen the form set.
        UrlEncodingUtils.FORM_UNRESERVED.or(UrlEncodingUtils.UNRESERVED);
        UrlEncodingUtils.UNRESERVED.set(33);
        UrlEncodingUtils.UNRESERVED.set(126);
        UrlEncodingUtils.UNRESERVED.set(39);
        UrlEncodingUtils.UNRESERVED.set(40);
        UrlEncodingUtils.UNRESERVED.set(41);
        UrlEncodingUtils.PUNCT.set(44);
        UrlEncodingUtils.PUNCT.set(59);
        UrlEncodingUtils.PUNCT.set(58);
        UrlEncodingUtils.PUNCT.set(36);
        UrlEncodingUtils.PUNCT.set(38);
        UrlEncodingUtils.PUNCT.set(43);
        UrlEncodingUtils.PUNCT.set(61);
        // User info allows the unreserved set plus , ; : $ & + =, but not '@' or '/', which would
        // end the user info.
        UrlEncodingUtils.USERINFO_CHARS.or(UrlEncodingUtils.UNRESERVED);
        UrlEncodingUtils.USERINFO_CHARS.or(UrlEncodingUtils.PUNCT);
        // The path set keeps '/' unescaped so segment separators survive, and also allows ; : @ &
        // = + $ ,.
        UrlEncodingUtils.PATH_CHARS.or(UrlEncodingUtils.UNRESERVED);
        UrlEncodingUtils.PATH_CHARS.set(47);
        UrlEncodingUtils.PATH_CHARS.set(59);
        UrlEncodingUtils.PATH_CHARS.set(58);
        UrlEncodingUtils.PATH_CHARS.set(64);
        UrlEncodingUtils.PATH_CHARS.set(38);
        UrlEncodingUtils.PATH_CHARS.set(61);
        UrlEncodingUtils.PATH_CHARS.set(43);
        UrlEncodingUtils.PATH_CHARS.set(36);
        UrlEncodingUtils.PATH_CHARS.set(44);
        UrlEncodingUtils.RESERVED_CHARS.set(59);
        UrlEncodingUtils.RESERVED_CHARS.set(47);
        UrlEncodingUtils.RESERVED_CHARS.set(63);
        UrlEncodingUtils.RESERVED_CHARS.set(58);
        UrlEncodingUtils.RESERVED_CHARS.set(64);
        UrlEncodingUtils.RESERVED_CHARS.set(38);
        UrlEncodingUtils.RESERVED_CHARS.set(61);
        UrlEncodingUtils.RESERVED_CHARS.set(43);
        UrlEncodingUtils.RESERVED_CHARS.set(36);
        UrlEncodingUtils.RESERVED_CHARS.set(44);
        UrlEncodingUtils.RESERVED_CHARS.set(91);
        UrlEncodingUtils.RESERVED_CHARS.set(93);
        // Fragment encoding may leave any reserved or unreserved byte unescaped, including '?' and
        // square brackets.
        UrlEncodingUtils.URIC_CHARS.or(UrlEncodingUtils.RESERVED_CHARS);
        UrlEncodingUtils.URIC_CHARS.or(UrlEncodingUtils.UNRESERVED);
    }

    public static String decode(final String content, final Charset charset)
    {
        if (content == null)
        {
            return null;
        }
        // A null charset falls back to UTF-8.
        final Charset cs = (charset != null) ? charset : Consts.UTF_8;
        // Sized by the string length, which is enough because each input char yields at most one
        // byte.
        final ByteBuffer bb = ByteBuffer.allocate(content.length());
        final CharBuffer cb = CharBuffer.wrap(content);
        while (cb.hasRemaining())
        {
            final int ch = cb.get();
            byte b = (byte)ch;
            // A '%' needs two following chars to count as an escape. A '%' at the very end, or
            // followed by a single char, is copied as is.
            if (ch == 37 && cb.remaining() >= 2)
            {
                final char c1;
                char c2;
                c1 = cb.get();
                c2 = cb.get();
                final int d1 = Character.digit(c1, 16);
                final int d2 = Character.digit(c2, 16);
                // An invalid escape such as "%zq" is kept literally: '%' and 'z' are written here
                // and 'q' by the put below.
                if (d1 == -1 || d2 == -1)
                {
                    bb.put((byte)37);
                    bb.put((byte)c1);
                    b = (byte)c2;
                }
                else
                {
                    // "%4A" gives d1 = 4 and d2 = 10, so b = 64 + 10 = 74. Multi-byte sequences
                    // such as "%C3%A9" are collected byte by byte and only turned into characters
                    // by the final charset decode.
                    b = (byte)((d1 << 4) + d2);
                }
            }
            else if (ch == 43)
            {
                // A '+' stands for a space, as in form encoding.
                b = 32;
            }
            bb.put(b);
        }
        ((Buffer) bb).flip();
        // The flip above limits the buffer to the bytes written. Charset.decode replaces malformed
        // sequences instead of throwing.
        return cs.decode(bb).toString();
    }

    /**
     * Form-encodes with a charset given by name; null means UTF-8, and Charset.forName throws for
     * an unknown or illegal name.
     */
    public static String encode(final String content, final String charset)
    {
        if (content == null)
        {
            return null;
        }
        return encode(content, (charset != null) ? Charset.forName(charset) : Consts.UTF_8,
                      UrlEncodingUtils.FORM_UNRESERVED, true);
    }

    public static String encodeForm(final String content, final Charset charset)
    {
        if (content == null)
        {
            return null;
        }
        return encode(content, (charset != null) ? charset : Consts.UTF_8,
                      UrlEncodingUtils.FORM_UNRESERVED, true);
    }

    /**
     * Works on the charset-encoded bytes rather than on chars, so safechars is indexed by byte
     * values 0 to 255. A byte in safechars is copied, a space becomes '+' only when blankAsPlus is
     * set, and anything else becomes '%' plus two uppercase hex digits. With UTF-8, "é" is the
     * bytes 0xC3 0xA9 and comes out as "%C3%A9", and a space without blankAsPlus is "%20".
     */
    public static String encode(final String content,
                                final Charset charset,
                                final BitSet safechars,
                                final boolean blankAsPlus)
    {
        if (content == null)
        {
            return null;
        }
        final StringBuilder buf = new StringBuilder();
        final ByteBuffer bb = charset.encode(content);
        while (bb.hasRemaining())
        {
            // Masking with 0xFF turns the signed byte into 0 to 255 so it can index the BitSet.
            final int b = bb.get() & 0xFF;
            if (safechars.get(b))
            {
                buf.append((char)b);
            }
            else if (blankAsPlus && b == 32)
            {
                buf.append('+');
            }
            else
            {
                buf.append("%");
                // forDigit yields lowercase letters for 10 to 15, hence the uppercasing.
                final char hex1 = Character.toUpperCase(Character.forDigit(b >> 4 & 0xF, 16));
                final char hex2 = Character.toUpperCase(Character.forDigit(b & 0xF, 16));
                buf.append(hex1);
                buf.append(hex2);
            }
        }
        return buf.toString();
    }

    /**
     * Parameters keep their order. For example, [(a,"x y"), (flag,null)] gives "a=x+y&flag", where
     * the null value drops the '='.
     */
    public static String format(final Iterable<? extends NameValuePair> parameters,
                                final Charset charset)
    {
        final StringBuilder sb = new StringBuilder();
        for (final NameValuePair parameter : parameters) {
            final String encodedName = encodeForm(parameter.getName(), charset);
            final String encodedValue = encodeForm(parameter.getValue(), charset);
            // The separator goes before every pair except the first.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encodedName);
            if (encodedValue != null) {
                sb.append("=");
                sb.append(encodedValue);
            }
        }
        return sb.toString();
    }
}
