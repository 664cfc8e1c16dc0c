/*
 * Observes the loaded music data and mounts a new child fragment for it in the container. The
 * child opens in Player state when the view model asks for a player transition, and in List state
 * otherwise. In the Player case, player-screen tracking is sent with the album name, the current
 * cell's title and the data id.
 */
package app.fragments.listeners;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.R;
import li.yapp.sdk.features.music.domain.model.YLMusicCell;
import li.yapp.sdk.features.music.domain.model.YLMusicData;
import li.yapp.sdk.features.music.presentation.view.YLMusicChildFragment;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment;
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel;

public final class MusicDataObserver implements Observer {

    public final YLMusicFragment fragment;

    public MusicDataObserver(YLMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        YLMusicData musicData = (YLMusicData) value;
        YLMusicFragment musicFragment = this.fragment;
        Intrinsics.checkNotNullParameter(musicFragment, "this$0");
        // A null emission changes nothing, so the current child fragment stays in place.
        if (musicData != null) {
            // shouldTransitionPlayer is read here to pick the state, and again further down to
            // decide whether tracking is sent.
            YLMusicChildFragment.State state = musicFragment.getViewModel().shouldTransitionPlayer() ? YLMusicChildFragment.State.Player : YLMusicChildFragment.State.List;
            YLMusicChildFragment childFragment = YLMusicChildFragment.Companion.newInstance(state);
            FragmentManager childFragmentManager = musicFragment.getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            // A replace into R.id.container: each non-null emission swaps out any previous child
            // and keeps a reference to the new one.
            transaction.replace(R.id.container, childFragment, null);
            transaction.commit();
            // The new child is stored on the parent right after commit; commit is asynchronous, so
            // the child may not be attached yet when it is stored.
            musicFragment.childFragment = childFragment;
            YLMusicViewModel viewModel = musicFragment.getViewModel();
            String albumName = musicData.getAlbumName();
            if (viewModel.shouldTransitionPlayer()) {
                YLMusicCell currentCell = viewModel.getCurrentCell();
                // With no current cell, the title is passed as null and tracking is still sent.
                musicFragment.sendPlayerScreenTracking(albumName, currentCell != null ? currentCell.getTitle() : null, musicData.getId());
            }
        }
    }
}
