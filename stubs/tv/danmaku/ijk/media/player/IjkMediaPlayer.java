// Stand-in for ijkplayer (tv.danmaku.ijk.media.player.IjkMediaPlayer), whose native decoder cannot
// load here. It decodes nothing: prepareAsync reads the source's duration with
// MediaMetadataRetriever on a worker thread, then calls onPrepared on the main looper (or onError,
// then onCompletion if the error is not handled, when the duration cannot be read). Playing is a
// clock: the position runs from start to the duration, where onCompletion fires (or it starts
// again when looping). Nothing is drawn, so the display and options are accepted only, and no
// buffering, seek or info events happen.
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_ERROR = 6;
    public static final int OPT_CATEGORY_PLAYER = 4;

    /**
     * Events from this stub always arrive on the main looper, unlike ijkplayer, which posts them
     * to the looper of the thread that created the player when that thread has one.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::onEnd;

    private String dataSource;
    private int generation;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private long duration;
    private long position;
    private long startedAt;

    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;

    /**
     * Empty in this stub; in ijkplayer this call sets the log level of the native library.
     */
    public static void native_setLogLevel(int level) {}

    @Override public void setOption(int category, String name, long value) {}

    @Override public void setDisplay(SurfaceHolder holder) {}

    @Override
    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) throw new IOException("empty data source");
        dataSource = path;
    }

    @Override
    public void prepareAsync() {
        final int gen = ++generation;
        final String source = dataSource;
        new Thread(() -> {
            long ms = readDuration(source);
            main.post(() -> {
                if (gen != generation) return;
                if (ms < 0) {
                    boolean handled = onError != null && onError.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                    if (!handled && onCompletion != null) onCompletion.onCompletion(this);
                    return;
                }
                duration = ms;
                position = 0;
                prepared = true;
                if (onPrepared != null) onPrepared.onPrepared(this);
            });
        }, "IjkMediaPlayer-prepare").start();
    }

    private static long readDuration(String source) {
        if (source == null) return -1;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                retriever.setDataSource(source, new HashMap<>());
            } else {
                retriever.setDataSource(source);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? -1 : Long.parseLong(value);
        } catch (Exception e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        if (position >= duration) position = 0;
        playing = true;
        startedAt = SystemClock.elapsedRealtime();
        main.postDelayed(completion, duration - position);
    }

    private void onEnd() {
        playing = false;
        position = duration;
        if (looping) {
            position = 0;
            start();
        } else if (onCompletion != null) {
            onCompletion.onCompletion(this);
        }
    }

    @Override
    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        main.removeCallbacks(completion);
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void reset() {
        stop();
        generation++;
        dataSource = null;
        duration = 0;
        position = 0;
    }

    @Override
    public void release() {
        reset();
        onPrepared = null;
        onCompletion = null;
        onError = null;
    }

    @Override public boolean isPlaying() { return playing; }

    @Override
    public long getCurrentPosition() {
        if (!playing) return position;
        return Math.min(duration, position + SystemClock.elapsedRealtime() - startedAt);
    }

    @Override public long getDuration() { return duration; }

    @Override public void setLooping(boolean looping) { this.looping = looping; }

    @Override public boolean isLooping() { return looping; }

    @Override public void setOnPreparedListener(OnPreparedListener listener) { onPrepared = listener; }

    @Override public void setOnCompletionListener(OnCompletionListener listener) { onCompletion = listener; }

    @Override public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {}

    @Override public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {}

    @Override public void setOnInfoListener(OnInfoListener listener) {}

    @Override public void setOnErrorListener(OnErrorListener listener) { onError = listener; }
}
