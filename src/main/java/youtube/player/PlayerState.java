/*
 * Player lifecycle states from UNSTARTED through ended, plus UNKNOWN.
 */
package youtube.player;

public enum PlayerState {
  UNKNOWN,
  UNSTARTED,
  ENDED,
  PLAYING,
  PAUSED,
  BUFFERING,
  VIDEO_CUED
}
