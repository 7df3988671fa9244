// Stand-in for the lanrotec mini-game engine: a running game; it draws nothing and talks through its channel.
package com.lanrotec.minigame;

import com.lanrotec.game.IGameMessageChannel;
import com.lanrotec.minigame.base.IMiniGame;
import com.lanrotec.minigame.base.IMiniGameView;

public class SimpleMiniGame implements IMiniGame {
    public final String gameId;
    private IMiniGameView view;
    private IGameMessageChannel channel = new IGameMessageChannel();
    public boolean paused;
    public boolean destroyed;

    public SimpleMiniGame(String gameId, IMiniGameView view) {
        this.gameId = gameId;
        this.view = view;
    }

    @Override public void resume() { paused = false; }
    @Override public void pause() { paused = true; }
    @Override public void destroy() { destroyed = true; }
    @Override public IMiniGameView getMiniGameView() { return view; }
    @Override public void setMiniGameView(IMiniGameView v) { view = v; }
    @Override public IGameMessageChannel getMessageChannel() { return channel; }
    @Override public void setMessageChannel(IGameMessageChannel c) { channel = c; }
}
