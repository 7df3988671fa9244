package com.lanrotec.minigame.scanner;

import java.util.Map;

public interface IMiniGameScannerHandler {
    /**
     *
     * @param type ,扫码得到的 app_id
     * @param params ,扫码得到的参数，包含 schema
     */
    void onGameCodeScanResult(String type, Map<String, Object> params);
}
