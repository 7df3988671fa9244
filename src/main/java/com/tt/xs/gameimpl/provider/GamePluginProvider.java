/*
 * Supplies the game's process handlers. n_ returns a new list with a GameProcessHandler followed
 * by a GameProcessCallHandler, and b returns a new empty list on each call.
 */
package com.tt.xs.gameimpl.provider;

import com.tt.xs.gameimpl.process.GameProcessCallHandler;
import com.tt.xs.gameimpl.process.GameProcessHandler;

import java.util.ArrayList;
import java.util.List;

public class GamePluginProvider extends com.tt.xs.option.c.a_2 {
    @Override
    public List<com.tt.xs.miniapphost.process.d.b> n_() {
        List<com.tt.xs.miniapphost.process.d.b> result = new ArrayList<>();
        result.add(new GameProcessHandler());
        result.add(new GameProcessCallHandler());
        return result;
    }

    @Override
    public List<com.tt.xs.miniapphost.process.d.a_2> b() {
        return new ArrayList<>();
    }
}
