package ru.quavera.decoyducks;

import android.content.Context;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * The host's part: Robolectric stands for the device here. Its media player knows no sound files,
 * so this tells it the length of each sound in res/raw, read from the WAV header.
 */
public class Host {

    /**
     * Must be installed before any media player is prepared.
     */
    public static void sounds(Context context) {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            for (Field field : R.raw.class.getFields()) {
                try {
                    int id = field.getInt(null);
                    // Each raw id is matched by its android.resource URI.
                    if (DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + id).equals(dataSource))
                        return new ShadowMediaPlayer.MediaInfo(lengthMs(context, id), 0);
                } catch (IllegalAccessException | IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Anything outside res/raw gets no media info.
            return null;
        });
    }

    // RIFF/WAVE: bytes per second at 28, data size at 40 (little endian)
    private static int lengthMs(Context context, int id) throws IOException {
        try (InputStream in = context.getResources().openRawResource(id)) {
            byte[] header = new byte[44];
            new DataInputStream(in).readFully(header);
            // Multiplied as a long before dividing, which keeps millisecond precision and avoids
            // int overflow.
            return (int) (le(header, 40) * 1000L / le(header, 28));
        }
    }

    private static long le(byte[] b, int at) {
        // Each byte is masked with 0xFF so a negative byte does not spread its sign bits.
        return (b[at] & 0xFFL) | (b[at + 1] & 0xFFL) << 8 | (b[at + 2] & 0xFFL) << 16 | (b[at + 3] & 0xFFL) << 24;
    }
}
