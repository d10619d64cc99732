/*
 * Decodes a GIF InputStream into a Glide GifDrawable. It first buffers the whole stream in memory,
 * then hands a wrapped ByteBuffer to the injected ByteBuffer decoder. Only handles uses the header
 * parsers and the array pool, to sniff the stream type; decode relies on that check and does no
 * format test of its own. Width, height and options pass through to the delegate unchanged.
 */
package app.decode;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(
            List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder
            , ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(InputStream stream, Options options) throws IOException {
        // The animation-disable option is tested first, so when it is set the parsers never read
        // the stream header.
        return !options.get(GifOptions.DISABLE_ANIMATION) && ImageHeaderParserUtils.getType(parsers, stream, arrayPool)
                == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<GifDrawable> decode(InputStream source, int width, int height, Options options)
            throws IOException {
        // The stream is read in 16384-byte chunks into a buffer that grows as needed, so memory
        // use tracks the full size of the GIF before decoding starts.
        final int BUFFER_SIZE = 16384;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(BUFFER_SIZE);

        try {
            int nRead;
            byte[] data = new byte[BUFFER_SIZE];
            while ((nRead = source.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // A read failure is reported as a null resource instead of being rethrown. The warning
            // is logged only when the tag is loggable at WARN.
            return null;
        }

        byte[] bytes = buffer.toByteArray();
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        return byteBufferDecoder.decode(byteBuffer, width, height, options);
    }
}
