/*
 * Plays a called number as a chain of recorded clips. Each character becomes a raw audio resource,
 * optionally preceded by a platform clip chosen from the channel. The sequence is wrapped in start
 * and end clips and joined into one ConcatenatingMediaSource. Announcements wait in a FIFO queue,
 * and a Handler takes the next one only when the single shared player is idle or ended. The player
 * listener posts another take one second after each announcement ends, so queued announcements
 * play one after another with a gap. The singleton keeps whatever Context it was first built with.
 */
package com.pelvatix.diancaibao.v2.more.call.misc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;
import com.pelvatix.diancaibao.v2.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ExoPlayerManager {

    private static final String TAG = ExoPlayerManager.class.getSimpleName();

    /**
     * The field is volatile so the double-checked locking in getInstance sees a fully constructed
     * object.
     */
    private static volatile ExoPlayerManager instance;

    private SimpleExoPlayer player;

    private DataSource.Factory factory;

    /**
     * Keys are the single characters produced by splitNumber, plus "-1" and "-2" for the start and
     * end clips and "e" and "m" for the platform prefixes. Any character without a key is skipped
     * when sources are built.
     */
    private final Map<String, Integer> resourceContainer = new HashMap<String, Integer>() {
        {
            put("1", R.raw.t_one);
            put("2", R.raw.t_tow);
            put("3", R.raw.t_three);
            put("4", R.raw.t_four);
            put("5", R.raw.t_five);
            put("6", R.raw.t_six);
            put("7", R.raw.t_seven);
            put("8", R.raw.t_eight);
            put("9", R.raw.t_nine);
            put("0", R.raw.t_zero);
            put("-1", R.raw.start);
            put("-2", R.raw.end);
            put("e", R.raw.eleme);
            put("m", R.raw.meituan);
        }
    };

    private ExoPlayerManager(Context context) {
        initPlayer(context);
        initDataSource(context);
    }

    /**
     * The context only matters on the first call; later calls return the existing instance and
     * ignore theirs.
     */
    public static ExoPlayerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ExoPlayerManager.class) {
                if (instance == null) {
                    instance = new ExoPlayerManager(context);
                }
            }
        }
        return instance;
    }

    private void initPlayer(Context context) {
        player = ExoPlayerFactory.newSimpleInstance(context,
                new DefaultRenderersFactory(context),
                new DefaultTrackSelector(),
                new DefaultLoadControl());

        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.i(TAG, "onPlayerStateChanged: " + playbackState);
                // When an announcement finishes, PLAY_MESSAGE is scheduled 1000 ms later. This
                // gives the pause between calls and lets the handler start whatever was queued
                // while the player was busy.
                if (playbackState == Player.STATE_ENDED) {
                    Log.i(TAG, "onPlayerStateChanged: " + playbackState);
                    Message msg = new Message();
                    msg.what = PLAY_MESSAGE;
                    handler.sendMessageDelayed(msg, 1000);
                    Log.i(TAG, "onPlayerStateChanged: postDelay");
                }
            }
        });
    }

    private void initDataSource(Context context) {
        factory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getPackageName()),
                new DefaultBandwidthMeter.Builder(context).build());
    }

    private void stop() {
        if (player.isPlaying()) {
            player.stop();
        }
    }

    /**
     * 播报内容转 MediaSource
     *
     * @param context 上下文，用于查找资源
     * @param number  播报的文字
     * @return 播报连续集合的 ConcatenatingMediaSource
     */
    private ConcatenatingMediaSource transformMediaSource(Context context, String number, String channel) {
        // A null or empty number yields an empty list, so null is returned and play() queues
        // nothing.
        LinkedList<String> queues = splitNumber(number);
        if (queues.isEmpty()) {
            return null;
        }
        // The channel must be non-null, because a switch on a null String throws. The overload
        // without a channel passes "", which matches no case.
        switch (channel) {
            case "200_meituan":
            case "399_meituan":
                queues.addFirst("m");
                break;
            case "200_eleme":
            case "399_eleme":
            case "200_ele":
                queues.addFirst("e");
                break;
            default:
                break;
        }
        // The start clip is added after any prefix, so it plays first. For example, number "12"
        // with channel "200_meituan" becomes "-1","m","1","2","-2".
        queues.addFirst("-1");
        queues.addLast("-2");
        List<MediaSource> sources = getVoiceResources(context, queues);
        ConcatenatingMediaSource mediaSource = new ConcatenatingMediaSource();
        mediaSource.addMediaSources(sources);
        return mediaSource;
    }


    /**
     * This enqueues the announcement and then nudges the handler. If the player is still busy, the
     * handler returns early and the ended callback picks the announcement up later.
     */
    public void play(Context context, String number, String channel) {
        ConcatenatingMediaSource mediaSource = transformMediaSource(context, number, channel);
        if (mediaSource == null) {
            return;
        }
        Log.i(TAG, "handleMessage: before add " + queues.size());
        queues.add(mediaSource);
        Log.i(TAG, "handleMessage: after add " + queues.size());
        handler.sendEmptyMessage(PLAY_MESSAGE);
    }

    private static final int PLAY_MESSAGE = 0;

    private final ArrayDeque<ConcatenatingMediaSource> queues = new ArrayDeque<>();

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.i(TAG, "handleMessage: before" + queues.size());
            // While an announcement is buffering or playing, the message is ignored and the queue
            // is left untouched.
            if (player != null && player.getPlaybackState() != Player.STATE_IDLE
                    && player.getPlaybackState() != Player.STATE_ENDED) {
                return;
            }
            ConcatenatingMediaSource source = queues.poll();
            Log.i(TAG, "handleMessage: after" + queues.size());
            if (source != null) {
                play(source);
            }
        }
    };

    /**
     * This bypasses the queue. It starts the source only if the player is idle or ended, and
     * otherwise does nothing.
     */
    public void play(ConcatenatingMediaSource source) {
        if (player != null && (player.getPlaybackState() == Player.STATE_IDLE
                || player.getPlaybackState() == Player.STATE_ENDED)) {
            // prepare replaces any previous source, and setPlayWhenReady(true) starts playback as
            // soon as buffering allows.
            player.prepare(source);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * 仅语音播报
     *
     * @param context 上下文，用于查找资源
     * @param number  播报的文字
     */
    public void play(Context context, String number) {
        play(context, number, "");
    }

    /**
     * 文字播报转指定位置资源
     *
     * @param number 播报的文字，如 "345"
     * @return 按单个字符拆分后的列表
     */
    private LinkedList<String> splitNumber(String number) {
        LinkedList<String> queue = new LinkedList<>();
        if (!TextUtils.isEmpty(number)) {
            // Each character becomes its own key, so "345" gives "3","4","5". An "e" or "m" inside
            // the number would also map to a platform clip.
            int length = number.length();
            for (int i = 0; i < length; i++) {
                queue.addLast(String.valueOf(number.charAt(i)));
            }
        }
        return queue;
    }

    private Integer getVoiceResourceId(String number) {
        return resourceContainer.get(number);
    }

    /**
     * 播报字符转语音资源
     *
     * @param numbers 拆分后的播报字符
     * @return ExoPlayer 数据集合
     */
    private List<MediaSource> getVoiceResources(Context context, List<String> numbers) {
        List<MediaSource> sources = new ArrayList<>();
        for (String number : numbers) {
            // Characters with no mapped resource, such as spaces or other letters, produce no
            // clip.
            Integer id = getVoiceResourceId(number);
            if (id != null) {
                Uri uri = rawToUri(context, id);
                MediaSource source = new ProgressiveMediaSource.Factory(factory).createMediaSource(uri);
                sources.add(source);
            }
        }
        return sources;
    }

    /**
     * The raw resource is opened only to resolve its Uri, and it is closed in finally. A failure
     * to open returns null, and a failure to close is rethrown unchecked.
     */
    private Uri rawToUri(Context context, Integer id) {
        RawResourceDataSource dataSource = new RawResourceDataSource(context);
        // 调用 `RawResourceDataSource` 中的 `open()` 函数，从而获取到 `raw` 目录下音频的 `uri`
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(id));
        try {
            dataSource.open(dataSpec);
            return dataSource.getUri();
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            return null;
        } finally {
            try {
                dataSource.close();
            } catch (RawResourceDataSource.RawResourceDataSourceException e) {
                // close() 声明了受检异常，原样向上抛出
                throw sneakyThrow(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
