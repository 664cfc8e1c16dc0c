/*
 * Runnable that carries one playback-position value, in seconds, and when run passes it to every
 * listener in the owner's listener hub, with the hub's instance as the player argument.
 */
package youtube.player;

import listener.YouTubePlayerListener;

public final class CurrentSecondNotifier
  implements Runnable
{
  public final YouTubePlayer owner;
  public final float currentSecond;
  
  public CurrentSecondNotifier(YouTubePlayer owner, float currentSecond)
  {
    this.owner = owner;
    this.currentSecond = currentSecond;
  }
  
  @Override
  public final void run()
  {
    YouTubePlayer.ListenerHub listenerHub = this.owner.listenerHub;
    for (YouTubePlayerListener listener : listenerHub.getListeners()) {
      listener.onCurrentSecond(listenerHub.getInstance(), this.currentSecond);
    }
  }
}
