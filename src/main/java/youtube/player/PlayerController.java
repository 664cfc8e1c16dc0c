/*
 * Contract for driving a player: load or cue a video by id from a start time, add or remove
 * listeners, and release the player.
 */
package youtube.player;

import listener.YouTubePlayerListener;

public abstract interface PlayerController {
  public abstract boolean addListener(YouTubePlayerListener listener);
  
  public abstract void loadVideo(String id, float time);
  
  public abstract void release();
  
  public abstract boolean removeListener(YouTubePlayerListener listener);
  
  public abstract void cueVideo(String id, float time);
}
