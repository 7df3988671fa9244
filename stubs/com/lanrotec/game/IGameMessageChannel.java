// Stand-in for the lanrotec mini-game engine: the message channel between the host app and a running game.
package com.lanrotec.game;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-way channel. The host adds handlers for the game's messages and posts messages to the game.
 * A stand-in game sends its messages with {@link #sendFromGame}; the stand-in game answers every
 * posted message with code 1 (success) and keeps it in {@link #posted}.
 */
public class IGameMessageChannel {
    public interface IGameMessageCallback {
        void onSuccess(int eventId, JSONObject result);

        void onError(int eventId, JSONObject result, Throwable error);
    }

    public interface IGameMessageHandler {
        void onGameSetMessageHandler(boolean hasHandler);

        void onGameMessage(int eventId, JSONObject para, IGameMessageCallback callback);
    }

    private final List<IGameMessageHandler> handlers = new ArrayList<>();
    public final List<JSONObject> posted = new ArrayList<>();

    public void addGameMessageHandler(IGameMessageHandler handler) {
        handlers.add(handler);
        handler.onGameSetMessageHandler(true);
    }

    /** Host to game: the stand-in game acknowledges each message. */
    public void postMessage(int requestId, JSONObject params, IGameMessageCallback callback) {
        posted.add(params);
        if (callback != null) {
            JSONObject ok = new JSONObject();
            try {
                ok.put("code", 1);
            } catch (Exception ignored) {
            }
            callback.onSuccess(requestId, ok);
        }
    }

    /** Game to host: hands a game message to every handler. */
    public void sendFromGame(int eventId, JSONObject para, IGameMessageCallback callback) {
        for (IGameMessageHandler h : new ArrayList<>(handlers)) {
            h.onGameMessage(eventId, para, callback);
        }
    }
}
