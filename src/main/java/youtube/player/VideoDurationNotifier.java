/*
 * Runnable that carries one video duration value and, when run, passes it to every listener in the
 * owner's listener hub, with the hub's instance as the player argument.
 */
package youtube.player;

import listener.YouTubePlayerListener;

public final class VideoDurationNotifier
  implements Runnable
{
  public final YouTubePlayer owner;
  public final float duration;
  
  public VideoDurationNotifier(YouTubePlayer owner, float duration)
  {
    this.owner = owner;
    this.duration = duration;
  }
  
  @Override
  public final void run()
  {
    YouTubePlayer.ListenerHub listenerHub = this.owner.listenerHub;
    for (YouTubePlayerListener listener : listenerHub.getListeners()) {
      listener.onVideoDuration(listenerHub.getInstance(), this.duration);
    }
  }
}
