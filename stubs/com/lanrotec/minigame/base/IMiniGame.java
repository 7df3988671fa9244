// Stand-in for the lanrotec mini-game engine: a loaded game.
package com.lanrotec.minigame.base;

import com.lanrotec.game.IGameMessageChannel;

public interface IMiniGame {
    void resume();

    void pause();

    void destroy();

    IMiniGameView getMiniGameView();

    void setMiniGameView(IMiniGameView view);

    IGameMessageChannel getMessageChannel();

    void setMessageChannel(IGameMessageChannel channel);
}
