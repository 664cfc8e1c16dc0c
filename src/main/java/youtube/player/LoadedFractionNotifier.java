/*
 * Runnable that carries one loaded-fraction value and, when run, passes it to every listener in
 * the owner's listener hub, with the hub's instance as the player argument.
 */
package youtube.player;

import listener.YouTubePlayerListener;

public final class LoadedFractionNotifier
  implements Runnable
{
  public final YouTubePlayer owner;
  public final float loadedFraction;
  
  public LoadedFractionNotifier(YouTubePlayer owner, float loadedFraction)
  {
    this.owner = owner;
    this.loadedFraction = loadedFraction;
  }
  
  @Override
  public final void run()
  {
    YouTubePlayer.ListenerHub listenerHub = this.owner.listenerHub;
    for (YouTubePlayerListener listener : listenerHub.getListeners()) {
      listener.onVideoLoadedFraction(listenerHub.getInstance(), this.loadedFraction);
    }
  }
}
