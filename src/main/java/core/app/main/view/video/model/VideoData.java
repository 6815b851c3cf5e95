/*
 * Two immutable value classes, VideoData and its nested VideoInfo; every field is readable
 * directly or through a getter that returns the same reference.
 */
package core.app.main.view.video.model;

/**
 * What the inline player plays: the video's address, the picture shown before it plays, and the
 * game it belongs to (for the play events).
 */
public final class VideoData {
    public final String url;
    public final String coverUrl;
    public final VideoInfo info;

    /**
     * Nothing is checked on construction, so any field, info included, may be null.
     */
    public VideoData(String url, String coverUrl, VideoInfo info) {
        this.url = url;
        this.coverUrl = coverUrl;
        this.info = info;
    }

    public String getUrl() { return url; }
    public String getCoverUrl() { return coverUrl; }
    public VideoInfo getInfo() { return info; }

    /** The game a video belongs to, as the play events report it. */
    public static final class VideoInfo {
        public final String appName;
        public final String pkgName;
        /**
         * A boxed Long, so the id may be null; VideoReporter then sends it as the text "null".
         */
        public final Long gameId;

        public VideoInfo(String appName, String pkgName, Long gameId) {
            this.appName = appName;
            this.pkgName = pkgName;
            this.gameId = gameId;
        }

        public String getAppName() { return appName; }
        public String getPkgName() { return pkgName; }
        public Long getGameId() { return gameId; }
    }
}
