// Stand-in for ijkplayer's IMediaPlayer (not served here): only the type the live SDK's
// PlayerListener passes; the app uses it as a parameter type and calls nothing on it.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
