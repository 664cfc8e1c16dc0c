/*
 * Playback quality levels, with UNKNOWN and DEFAULT beside the concrete sizes.
 */
package youtube.player;

public enum PlaybackQuality {
  UNKNOWN,
  SMALL,
  MEDIUM,
  LARGE,
  HD720,
  HD1080,
  HIGH_RES,
  DEFAULT
}
