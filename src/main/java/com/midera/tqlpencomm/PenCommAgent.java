/*
 * Manages a single connection to a pen over either Bluetooth LE or a USB connector, and turns the
 * pen's 10-byte point records into listener callbacks. BLE setup runs as a chain of callbacks:
 * scan, then connect, then service discovery, then three notification descriptors enabled one
 * after another, then initial commands. Incoming BLE characteristic values go into
 * characteristicQueue and are dispatched by a background thread. USB frames are split by hand in
 * penListener. Both paths end in the synchronized split methods, which feed RealtimeHandler.
 * Outgoing writes are serialized through commandQueue, and each write-completion callback sends
 * the next queued command. connectedMac, syncState, the retry counters and the two queues are
 * shared state that every failure path resets.
 */
package com.midera.tqlpencomm;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.midera.tqlpencomm.listener.DescriptorCallback;
import com.midera.tqlpencomm.listener.ExerciseRenderer;
import com.midera.tqlpencomm.a.GattCallback;
import com.midera.tqlpencomm.listener.LoginEvent;
import com.midera.tqlpencomm.a.PenListener;
import com.midera.tqlpencomm.pen.DataWriterThread;
import com.midera.tqlpencomm.pen.NotifyStatus;
import com.midera.tqlpencomm.notify.PenCommand;
import com.midera.tqlpencomm.notify.PenCommandNotifier;
import com.midera.tqlpencomm.pen.RealtimeHandler;
import com.midera.tqlpencomm.usb.BleUtils;
import com.midera.tqlpencomm.usb.ContextHolder;
import com.midera.tqlpencomm.usb.Logger2;
import com.midera.tqlpencomm.usb.UsbPenConnector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 笔代理（单例）：负责笔的扫描、连接断开、命令写入以及实时与离线数据的解析分发
 */
@SuppressWarnings("ALL")
public class PenCommAgent implements LoginEvent, ExerciseRenderer, DescriptorCallback {

    // 是否忙
    private boolean busy = false;
    // 离线数量
    public int offlineCount = 0;
    // 当前同步量
    public int progressCount = 0;
    // 重连次数
    public int reconnectCount = 0;

    private int deMob = 1;
    /**
     * When true, queueData hands every 10-byte point to the DataWriterThread as well as to the
     * realtime handler.
     */
    public boolean dataQueueEnabled;
    private static final String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TQL/";

    private Thread dataThread;

    /**
     * Selects which handlePacket overload the split methods call, the boxed Boolean one or the
     * primitive boolean one; both are passed the same flag value.
     */
    public boolean boxedDataMode = true;

    // 收到的特征值，由数据处理线程分发
    public ConcurrentLinkedQueue<CharacteristicValue> characteristicQueue = new ConcurrentLinkedQueue<>();
    // 线程安全的队列，命令要顺序执行（连续命令，需要排队执行）
    public ConcurrentLinkedQueue<QueuedCommand> commandQueue = new ConcurrentLinkedQueue<>();


    private DataWriterThread dataWriterThread;

    private SimpleDateFormat dateFormat;


    private Application application;
    private boolean hasBleScanner;
    /**
     * The GATT of the most recent connect attempt; disconnectCurrent reads the device address from
     * it.
     */
    private BluetoothGatt bluetoothGatt;

    // 当前连接的笔的mac地址
    public String connectedMac;

    /**
     * Created once by getInstance; the constructor is private, so all callers share this agent.
     */
    private static PenCommAgent instance;

    public PenCommand commandSender;
    public PenCommandNotifier dataHandler;
    public RealtimeHandler realtimeHandler;
    /**
     * Its runnable c is posted 15 s after connect and removed by every connection callback, so it
     * only runs if the link never reports back.
     */
    public MonitorBase connectTimeout;
    public BluetoothAdapter bluetoothAdapter;

    /**
     * Created lazily on the first startScan on API 18 and above, then reused with its callback and
     * timeout overwritten on each scan.
     */
    public TimeStore leScanner;
    /**
     * Receives scan results on the legacy path and is also where scanTimeout reports a timeout;
     * only the legacy branch of startScan assigns it.
     */
    public TimeStore.ButtonInfo scanCallback;
    /**
     * Many paths call this without a null check (connect, the GATT callbacks, writeDescriptor), so
     * setPenListener must run before any connection attempt.
     */
    public PenListener agentCallback;
    private GattManager gattManager;

    // 断开后是否自动重连
    public boolean autoReconnect = true;


    /**
     * Instance field initializers run before this body, so handler, penListener and dataProcessor
     * already exist when they are passed on here. bleHelper must be set before PenCommand is
     * built, because PenCommand receives it. Both worker threads start immediately and run for the
     * life of the process.
     */
    private PenCommAgent(Application application) {
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.application = application;
        // 初始化蓝牙配置
        initBleHelper(application.getApplicationContext(), 0x0C45, 0x7099);
        hasBleScanner = isLeSupported();
        initGattManager();

        // 初始化状态
        NotifyStatus.setStatus(8);
        // 数据处理线程
        if (dataThread == null) {
            dataThread = new Thread(this.dataProcessor);
        }
        dataThread.start();

        // 笔数据写入线程
        dataWriterThread = new DataWriterThread();
        dataWriterThread.start();

        // All three helpers get the agent itself, so they can reach its queues, write methods and
        // state.
        commandSender = new PenCommand(this, bleHelper, handler);
        dataHandler = new PenCommandNotifier(this, handler);
        realtimeHandler = new RealtimeHandler(this);

        connectTimeout = new MonitorBase(this);
    }

    private static final String tag = "PenCommAgent";

    /**
     * Double-checked locking on the interned tag string. Only the Application passed on the first
     * call is kept; later arguments are ignored.
     */
    public static PenCommAgent getInstance(Application application) {
        if (instance == null) {
            synchronized (tag) {
                if (instance == null) {
                    instance = new PenCommAgent(application);
                    ContextHolder.context = application.getApplicationContext();
                }
            }
        }
        return instance;
    }

    private UsbPenConnector bleHelper;

    /**
     * Attaching penListener is what routes USB frames into onDataReceived.
     */
    private void initBleHelper(Context context, int pid, int vid) {
        bleHelper = UsbPenConnector.getInstance(context);
        bleHelper.listener = penListener;
    }

    /**
     * Dispatches the three staged requests that startDelayedTasks posts as messages 0, 1 and 2.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message m) {
            switch (m.what) {
                case 0:
                    pauseSync();
                    break;
                case 1:
                    requestRealtime();
                    break;
                case 2:
                    restartSync();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on a throwaway thread so the 100 ms gaps do not block the caller. The requests reach
     * the handler in this order: heartbeat, then sensitivity, then MCU unique code, for example at
     * about 0, 100 and 200 ms.
     */
    public void startDelayedTasks() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    handler.sendEmptyMessage(0);
                    Thread.sleep(100);
                    handler.sendEmptyMessage(1);
                    Thread.sleep(100);
                    handler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Third staged request after a USB connect.
     */
    public void restartSync() {
        busy = false;
        commandSender.requestMcuUniqueCode();
    }


    /**
     * First staged request after a USB connect.
     */
    public void pauseSync() {
       commandSender.startHeartBeat();
    }

    /**
     * Second staged request after a USB connect.
     */
    public void requestRealtime() {
        busy = false;
        commandSender.requestSensitivity();
    }


    private void initGattManager() {
        gattManager = new GattManager();
    }

    /**
     * 系统版本是否支持BLE扫描（API 18及以上）
     */
    private static boolean isLeSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    /**
     * 手机是否有蓝牙适配器
     */
    public boolean isBluetoothSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * 判断手机蓝牙是不是支持ble
     */
    public boolean hasBleFeature() {
        return this.application.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
    }

    /**
     * 蓝牙是否已经开启
     */
    public boolean isBluetoothEnabled() {
        if (isBluetoothSupported()) {
            return BluetoothAdapter.getDefaultAdapter().isEnabled();
        } else {
            return false;
        }
    }


    public boolean isCurrentDeviceConnected() {
        return gattManager.isConnected(connectedMac);
    }

    public boolean isDeviceConnected(String mac) {
        return gattManager.isConnected(mac);
    }

    /**
     * 设置开放给外界的事件回调
     */
    public void setPenListener(PenListener listener) {
        // Fans the same listener out to the sub-handlers, so they report to the same listener as
        // the agent itself.
        agentCallback = listener;
        dataHandler.listener = listener;
        realtimeHandler.listener = listener;
        connectTimeout.listener = listener;
    }

    /**
     * Same as the two-argument form, with a 10000 ms timeout.
     */
    public void startScan(TimeStore.ButtonInfo callback){
        startScan(10000,callback);
    }
    /**
     * 开始扫描设备
     *
     * @param callback 扫描回调
     */
    public void startScan(int timeout,TimeStore.ButtonInfo callback) {
        // Removing the pending timeout first means repeated calls leave only one scanTimeout
        // posted. That new timeout is posted after both branches, including when no adapter was
        // found.
        handler.removeCallbacks(scanTimeout);
        if (hasBleScanner) {
            if (leScanner == null) {
                leScanner = new TimeStore(timeout, callback);
            }
            leScanner.callback = callback;
            leScanner.timeout = timeout;
            leScanner.start();
        } else {
            // Before API 18, the deprecated adapter scan is used; leScanCallback filters the
            // results for pen advertisements.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                Logger2.info(tag, "Scan for Android 4.4");
                scanCallback = callback;
                bluetoothAdapter.startLeScan(leScanCallback);
            }
        }
        // 超时后停止扫描
        handler.postDelayed(scanTimeout, timeout);
    }

    /**
     * 关闭扫描设备
     */
    public void stopScan() {
        // step 1. remove scan timeout
        handler.removeCallbacks(scanTimeout);
        // step 2. stop scanning
        if (leScanner != null && isBluetoothEnabled()) {
            // Both stops are skipped while Bluetooth is off.
            leScanner.stop();
        }
        if (bluetoothAdapter != null && isBluetoothEnabled()) {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    public void reconnect(String mac) {
        Logger2.debug(tag, "Bluetooth reConnect :" + mac);
        // Short 5 s scan. When an advertised address matches mac (ignoring case), connect is
        // called, and connect stops the scan itself.
        startScan(5000, new TimeStore.ButtonInfo() {
            @Override
            public void onScanFailed(PenPacket bleException) {
            }

            @Override
            public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
                if (mac.equalsIgnoreCase(device.getAddress().toString())) {
                    connect(mac);
                }
            }
        });
    }

    /**
     * 连接设备
     *
     * @param mac
     * @return
     */
    public boolean connect(String mac) {
        // Returns false and calls onReset when Bluetooth is off, the mac is empty or the mac is
        // already connected. It returns false after onStop when no GATT can be created. Otherwise
        // it returns true, or false if an exception was caught.
        Logger2.debug(tag, "Bluetooth start connect :" + mac);
        stopScan();
        if (!isBluetoothEnabled()) {
            agentCallback.onReset();
            Logger2.error(tag, "Bluetooth is not enable");
            return false;
        }
        if (TextUtils.isEmpty(mac)) {
            Logger2.error(tag, "Bluetooth connect mac is null");
            agentCallback.onReset();
            return false;
        }
        if (isDeviceConnected(mac)) {
            Logger2.error(tag, "Current mac is connected");
            agentCallback.onReset();
            return false;
        }
        // Only the paths that reach the end post the 15 s connect timeout; the early returns above
        // do not.
        boolean flag = true;
        try {
            // Waits half a second, then tears down any previously connected pen, so only one pen
            // is linked at a time.
            Thread.sleep(500);
            if (connectedMac != null && !connectedMac.equals("")) {
                closeDevice(connectedMac);
            }
            // gattManager is keyed by the upper-case address; releaseDevice, closeDevice and the
            // callbacks all upper-case their addresses the same way.
            String upperMac = mac.toUpperCase();
            BleConnection connection = gattManager.getConnection(upperMac);
            if (connection == null) {
                connection = new BleConnection();
            }
            // gattListener is set on both reused and new records, so all GATT events for this link
            // reach this agent.
            connection.gattCallback = gattListener;
            bluetoothGatt = gattManager.getGatt(upperMac);
            if (bluetoothGatt == null) {
                Logger2.info(tag, "Bluetooth connect bluetoothGatt == null, mac=" + upperMac);
                // New links register the agent for write and descriptor callbacks and store the
                // record under upperMac, which writeDescriptor and writeData look up later.
                bluetoothGatt = new GattConnector().connect(application.getApplicationContext(), upperMac, connection);
                if (bluetoothGatt == null) {
                    agentCallback.onStop();
                    Logger2.info(tag, "Bluetooth connect failed 1, bluetoothGatt is null");
                    return false;
                } else {
                    connection.writeCallback = this;
                    connection.descriptorCallback = this;
                    gattManager.put(upperMac, bluetoothGatt, connection);
                }
            } else {
                boolean ble_isConnected = gattManager.isConnected(upperMac);
                Logger2.info(tag, "Bluetooth connect bluetoothGatt == null ， ble isConnected-->" + ble_isConnected);
                if (!ble_isConnected) {
                    // A cached GATT that is not connected is simply reconnected.
                    bluetoothGatt.connect();
                } else {
                    // A cached GATT that is still connected is closed and found again by scanning.
                    // reconnectCount 0 through 3 each allow another attempt, so there are at most
                    // four.
                    closeDevice(upperMac);
                    Thread.sleep(1000);
                    if (reconnectCount <= 3) {
                        reconnect(upperMac);
                        reconnectCount++;
                    }
                }
            }
        } catch (final Exception e) {
            Logger2.error(tag, "Bluetooth connect error1----" + e.toString());
            agentCallback.onStop();
            flag = false;
        }

        // 连接超时检测
        handler.postDelayed(connectTimeout.c, 15000);
        return flag;
    }

    public synchronized void releaseDevice(String mac) {
        // Besides dropping the GATT record, this also closes the USB connector.
        if (mac != null) {
            if (!mac.equals("")) {
                gattManager.remove(mac.toUpperCase());
                bleHelper.close();
                // Listens again, so a USB pen attached later is still picked up.
                UsbPenConnector.getInstance(application);
            }
        }
    }

    /**
     * Drops every stored connection, not only the current pen.
     */
    public void clearConnections() {
        gattManager.clearAll();
        connectedMac = null;
    }

    public synchronized void closeDevice(String mac) {
        // Disconnects through gattManager but keeps the record, which connect can later reuse with
        // gatt.connect().
        if (mac != null) {
            if (!mac.equals("")) {
                gattManager.disconnect(mac.toUpperCase());
            }
        }
        connectedMac = null;
    }

    public void disconnectCurrent() {
        // No-op when no GATT was ever created by connect.
        if (bluetoothGatt != null) {
            closeDevice(bluetoothGatt.getDevice().getAddress());
            bluetoothGatt = null;
            connectedMac = null;
        }
    }

    /**
     * Stops both kinds of scanner and reports a timeout failure to the legacy scan callback if one
     * is set.
     */
    private Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            if (leScanner != null) {
                leScanner.stop();
            }
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.stopLeScan(leScanCallback);
            }
            if (scanCallback != null) {
                PenPacket bleException = new PenPacket("扫描超时");
                scanCallback.onScanFailed(bleException);
            }
        }
    };


    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Scan records that do not look like a pen advertisement are dropped here.
            if (scanCallback != null && BleUtils.isPenAdvertisement(scanRecord)) {
                scanCallback.onDeviceFound(device, rssi, scanRecord);
            }
        }
    };

    /**
     * Runs on the BLE callback thread and only enqueues the UUID and the byte array returned by
     * getValue. Parsing happens on dataThread, so this callback returns quickly.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
        // 数据响应是通过线程来完成的
        UUID uuid = characteristic.getUuid();
        byte[] value = characteristic.getValue();
        CharacteristicValue characteristicValue = new CharacteristicValue();
        characteristicValue.uuid = uuid;
        characteristicValue.value = value;
        characteristicQueue.add(characteristicValue);
    }

    /**
     * USB frames have the layout [cmd][len][len data bytes]. Command 0xd1 carries realtime points,
     * 0xd0 command responses and 0xd2 offline points; any other command byte is dropped.
     */
    public UsbPenConnector.Listener penListener = new UsbPenConnector.Listener() {
        @Override
        public void onDataReceived(byte[] value) {
            // At least the two header bytes are required.
            if (value == null || value.length < 2) {
                Logger2.error(tag, "onDataReceived: error data");
                return;
            }
            int cmd = value[0] & 0xff;
            int length = value[1] & 0xff;
            // The declared length must fit in what follows the header. For example, value of 22
            // bytes with len 20 passes and copies bytes 2 to 21, giving two 10-byte points.
            // Trailing bytes past len are ignored.
            if (length > value.length - 2) {
                Logger2.error(tag, "onDataReceived: error data length=" + length);
                return;
            }
            byte[] data = new byte[length];
            System.arraycopy(value, 2, data, 0, length);
            if (cmd == 0xd1) {
                splitRealtimeData(data);
            } else if (cmd == 0xd0) {
                dataHandler.handleCommand(data);
            } else if (cmd == 0xd2) {
                splitOfflineData(data);
            }
        }

        @Override
        public void onConnected() {
            // Status 4 is set on USB connect, replacing the 8 the constructor sets.
            NotifyStatus.setStatus(4);
            if (agentCallback != null) {
                agentCallback.onStart();
                agentCallback.onVersion("TQL-Q01");
            }

            // A USB link goes straight to readySyncState (1); the BLE descriptor chain sets
            // initialSyncState (0) instead.
            syncState = readySyncState;

            // USB has no descriptor chain, so the staged requests are started here.
            startDelayedTasks();
        }

        // Calls agentCallback without a null check, unlike onConnected.
        @Override
        public void onDisconnected() {
            agentCallback.onStop();
            syncState = -1;
        }

        @Override
        public void onError(String message) {
            syncState = -1;
        }
    };


    /**
     * Every method here first cancels the connect timeout, except onServicesDiscovered. Every path
     * except onMtuChanged and successful discovery tears down state and notifies the listener.
     */
    public GattCallback gattListener = new GattCallback() {
        // Runs as the link-up path: it records connectedMac, waits 500 ms and starts service
        // discovery. Discovery then continues in onServicesDiscovered.
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int status, int newState) {
            handler.removeCallbacks(connectTimeout.c);
            Logger2.debug(tag, "BLEConnectListener onConnectSuccess status=" + status + ",newState:" + newState);
            connectedMac = gatt.getDevice().getAddress().toUpperCase();
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            gatt.discoverServices();
            // A link that got this far resets the reconnect budget used by connect and
            // onConnectionState.
            reconnectCount = 0;
        }

        // Failure path: closes the device, reports onReset and the PenPacket, and clears all
        // connections, both queues, progress and retry counters.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, PenPacket exception, int status) {
            handler.removeCallbacks(connectTimeout.c);
            Logger2.error(tag, "BLEConnectListener onConnectFailure status=" + status + ",bleException:" + exception.message);
            String mac = gatt.getDevice().getAddress().toUpperCase();
            closeDevice(mac);
            agentCallback.onReset();
            agentCallback.onPacket(exception);
            connectedMac = null;
            clearConnections();
            characteristicQueue.clear();
            progressCount = 0;
            reconnectCount = 0;
            commandQueue.clear();
            syncState = -1;
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Logger2.error(tag, "BLEConnectListener onServicesDiscovered status=" + status);
            // On success, the notification chain starts with the command channel. The chain
            // continues in the DescriptorCallback onDescriptorWrite.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                String mac = gatt.getDevice().getAddress().toUpperCase();
                setCommandNotify(mac);
            } else {
                // On a discovery failure the device is closed without any retry.
                String mac = gatt.getDevice().getAddress().toUpperCase();
                closeDevice(mac);
                agentCallback.onReset();
                connectedMac = null;
                syncState = -1;
            }
        }

        // Full teardown that ends with onStop, not onReset, and clears every stored connection.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, int status, int newState) {
            handler.removeCallbacks(connectTimeout.c);
            String mac = gatt.getDevice().getAddress().toUpperCase();
            Logger2.error(tag, "BLEConnectListener onDisConnected mac=" + mac);
            closeDevice(mac);
            clearConnections();
            characteristicQueue.clear();
            progressCount = 0;
            reconnectCount = 0;
            commandQueue.clear();
            syncState = -1;
            agentCallback.onStop();
        }

        // With autoReconnect, the link is closed and rescanned up to four times (reconnectCount 0
        // to 3). On the fifth call the counters and queues are reset and onReset fires, with an
        // extra "connection failed" packet only for status 8, 133 or 62.
        @Override
        public void onConnectionState(BluetoothGatt gatt, int status) {
            handler.removeCallbacks(connectTimeout.c);
            if (gatt != null) {
                if (autoReconnect) {
                    Logger2.debug(tag, "onReConnect count=" + reconnectCount);
                    String mac = gatt.getDevice().getAddress();
                    closeDevice(mac);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (reconnectCount <= 3) {
                        reconnect(mac);
                        reconnectCount++;
                    } else {
                        if (status == 8 || status == 133 || status == 62) {
                            agentCallback.onPacket(new PenPacket("连接失败"));
                        }
                        agentCallback.onReset();
                        connectedMac = null;
                        characteristicQueue.clear();
                        commandQueue.clear();
                        progressCount = 0;
                        reconnectCount = 0;
                    }
                } else {
                    // Without autoReconnect, the result is the same teardown as the other failure
                    // callbacks, ending in onReset.
                    String mac = gatt.getDevice().getAddress().toUpperCase();
                    closeDevice(mac);
                    connectedMac = null;
                    clearConnections();
                    characteristicQueue.clear();
                    progressCount = 0;
                    reconnectCount = 0;
                    commandQueue.clear();
                    syncState = -1;

                    agentCallback.onReset();
                }
            }
        }
    };

    /**
     * 底层处理数据
     */
    private Runnable dataProcessor = new Runnable() {
        // Runs forever on dataThread, and is the only consumer of characteristicQueue.
        @Override
        public void run() {
            while (true) {
                try {
                    // The outer loop catches any exception from a handler and re-enters this loop,
                    // so one bad packet does not stop the thread.
                    while (true) {
                        if (!characteristicQueue.isEmpty()) {
                            CharacteristicValue characteristicValue;
                            characteristicValue = characteristicQueue.poll();
                            if (characteristicValue != null) {
                                synchronized (characteristicValue) {
                                    UUID uuid = characteristicValue.uuid;
                                    byte[] data = characteristicValue.value;
                                    // ExerciseState holds the three characteristic UUIDs. Values
                                    // from any other UUID are dropped.
                                    if (uuid.equals(ExerciseState.REALTIME)) {
                                        splitRealtimeData(data);
                                    } else if (uuid.equals(ExerciseState.COMMAND)) {
                                        dataHandler.handleCommand(data);
                                    } else if (uuid.equals(ExerciseState.OFFLINE)) {
                                        splitOfflineData(data);
                                    }
                                }
                            }
                        } else {
                            // Polls every 10 ms while the queue is empty.
                            Thread.sleep(10);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * 处理离线数据
     *
     * @param allData 收到的离线数据，每10字节一个点
     */
    public synchronized void splitOfflineData(byte[] allData) {
        // Synchronized so that USB frames and the BLE worker thread cannot interleave points.
        // Input whose length is not a multiple of 10 is logged and dropped whole.
        int offLen = allData.length;
        Logger2.debug(tag, "splitOfflineData length=" + offLen + ",gProgressNum=" + progressCount + ",gOfflineNum=" + offlineCount);
        try {
            if (offLen % 10 == 0) {
                // Progress is reported only when a listener exists and offlineCount is positive,
                // which also avoids dividing by zero.
                if (agentCallback != null && offlineCount > 0) {
                    progressCount += offLen / 10;
                    // Example: offlineCount 200, previous progressCount 0 and a 40-byte chunk give
                    // progressCount 4, so 4 / 200 * 100 = 2.
                    int progress = (int) (((float) progressCount / offlineCount) * 100);
                    // Small nonzero progress that truncates to 0 is shown as 1. Exactly 100 is
                    // never reported from here.
                    progress = progress <= 0 ? 1 : progress;
                    if (progress != 100) {
                        agentCallback.onIntValue(progress);
                    }
                }
                // Each record is copied into a new 10-byte array before it goes to the writer
                // queue and the handler.
                for (int i = 0; i < offLen / 10; i++) {
                    byte[] data = new byte[10];
                    System.arraycopy(allData, i * 10, data, 0, 10);
                    Logger2.debug(tag, "data=//" + BleUtils.toHex(data));
                    // The false flag marks the point as offline for both the writer thread and the
                    // realtime handler.
                    queueData(data, false);
                    if (boxedDataMode) {
                        realtimeHandler.handlePacket(data, Boolean.valueOf(false));
                    } else {
                        realtimeHandler.handlePacket(data, false);
                    }
                }
            } else {
                Logger2.error(tag, "splitOfflineData: error data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理实时数据
     *
     * @param allData
     */
    public synchronized void splitRealtimeData(byte[] allData) {
        // Same splitting as the offline path, but without progress. Lengths that are not a
        // multiple of 10 are dropped with no log.
        int sLen = allData.length;
        try {
            if (sLen % 10 == 0) {
                for (int i = 0; i < sLen / 10; i++) {
                    byte[] data = new byte[10];
                    System.arraycopy(allData, i * 10, data, 0, 10);
                    // The true flag marks the point as realtime.
                    queueData(data, true);
                    if (boxedDataMode) {
                        realtimeHandler.handlePacket(data, Boolean.valueOf(true));
                    } else {
                        realtimeHandler.handlePacket(data, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless dataQueueEnabled is set.
     */
    public void queueData(byte[] data, boolean isRealtime) {
        if (dataQueueEnabled) {
            if (dataWriterThread == null && !dataWriterThread.isInterrupted()) {
                dataWriterThread = new DataWriterThread();
                dataWriterThread.start();
            }
            dataWriterThread.enqueue(data, isRealtime);
        }
    }

    // 命令写入器
    private OralEntity commandWriter;

    /**
     * Runs after each completed write. It removes queued entries until it finds one with a
     * payload, sends that after a 100 ms pause, and leaves the rest queued. Example: queue
     * [marker, A] gives marker polled, A polled and sent, queue empty.
     */
    @Override
    public void onWriteSuccess(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        QueuedCommand command;
        Logger2.info(tag, "onWriteDataSuccess ...queueCommand=" + commandQueue.size());
        if (!commandQueue.isEmpty()) {
            do {
                command = commandQueue.poll();
            } while (command == null || (command != null && command.payload == null && !commandQueue.isEmpty()));
            // If only a marker was left, nothing is sent and the queue is now empty, so the next
            // writeData call writes directly.
            if (command != null && command.payload != null) {
                BleConnection connection = gattManager.getConnection(command.mac);
                if (commandWriter == null) {
                    commandWriter = new OralEntity(this);
                }
                // The writer's agent is set on every send, so its completion calls land back in
                // this agent.
                commandWriter.agent = (this);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Logger2.info(tag, "onWriteDataSuccess write next data");
                commandWriter.sendWrite(gattManager.getGatt(command.mac), connection, command.serviceUuid, command.characteristicUuid, command.payload);
            }
        }
    }

    /**
     * A failed write is not retried; the queue simply moves on to the next command, the same way
     * as onWriteSuccess.
     */
    @Override
    public void onWriteFailure(PenPacket exception) {
        QueuedCommand command;
        Logger2.error(tag, "onWriteDataFailure ...queueCommand=" + commandQueue.size());
        if (!commandQueue.isEmpty()) {
            do {
                command = commandQueue.poll();
            } while (command == null || (command != null && command.payload == null && !commandQueue.isEmpty()));
            if (command != null && command.payload != null) {
                BleConnection connection = gattManager.getConnection(command.mac);
                if (commandWriter == null) {
                    commandWriter = new OralEntity(this);
                }
                commandWriter.agent = (this);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Logger2.info(tag, "onWriteDataFailure write next data");
                commandWriter.sendWrite(gattManager.getGatt(command.mac), connection, command.serviceUuid, command.characteristicUuid, command.payload);
            }
        }
    }

    /**
     * Each successful descriptor write enables the next channel: command (f101), then stroke
     * (fff1), then offline (f202). Only after the third are the initial requests sent.
     */
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        if ("0000f101-0000-1000-8000-00805f9b34fb".equals(descriptor.getCharacteristic().getUuid().toString())) {
            Logger2.debug(tag, "onWriteDescriptorSuccess: COMMAND_NOTIFY ");
            setStrokeNotify(connectedMac);
        } else if ("0000fff1-0000-1000-8000-00805f9b34fb".equals(descriptor.getCharacteristic().getUuid().toString())) {
            Logger2.debug(tag, "onWriteDescriptorSuccess: STROKE_NOTIFY ");
            setOfflineNotify(connectedMac);
        } else if ("0000f202-0000-1000-8000-00805f9b34fb".equals(descriptor.getCharacteristic().getUuid().toString())) {
            Logger2.debug(tag, "onWriteDescriptorSuccess: OFFLINE_NOTIFY ");

            // 所有通知通道已开启，通知上层
            agentCallback.onStart();

            // Any commands left from before setup are dropped so they cannot block the initial
            // time, mac and battery requests that follow.
            syncState = initialSyncState;
            commandQueue.clear();
            commandSender.requestTime();
            commandSender.requestMac();
            commandSender.requestBattery();
            // The clock is sent last, after the three requests.
            adjustRtc();
        }
    }

    /**
     * Only logs. writeDescriptor calls this after its retries run out, having already called
     * onStop itself.
     */
    @Override
    public void onDescriptorWriteFailure(PenPacket exception) {
        Logger2.error(tag, "onWriteDescriptorFailure 写蓝牙特征值失败 : " + exception.message);
    }

    /**
     * Sends the pen the number of whole seconds since 2010-01-01 00:00:00 in local time.
     * Formatting to seconds and parsing back drops the milliseconds. For example, 2010-01-02
     * 00:00:00 gives 86400.
     */
    public void adjustRtc() {
        String date = dateFormat.format(new Date(System.currentTimeMillis()));
        try {
            Date curDate = dateFormat.parse(date);
            Date yearTime = dateFormat.parse("2010-01-01 00:00:00");
            long offset = curDate.getTime() - yearTime.getTime();
            long diffTime = offset / 1000;
            Logger2.debug(tag, "ReqAdjustRTC  diff time: " + diffTime);
            setRtc(diffTime);
        } catch (Exception e) {
            Logger2.error(tag, "error:" + e.getMessage());
        }
    }

    /**
     * Field order matters: syncState is declared after initialState, so it starts at -1. It is set
     * to 0 after BLE setup, 1 after USB connect, and -1 on disconnect or failure.
     */
    private int initialState = -1;
    public int initialSyncState = 0;
    public int readySyncState = 1;
    public int syncState = initialState;

    public void resumeRealtime() {
        busy = false;
        commandSender.requestBattery();
    }

    public void queryOfflineCount() {
        Logger2.info(tag, "Check Pen Offline data Count...");
        busy = false;
        // 查询未同步的离线数据
        commandSender.requestOfflineDataList();
    }


    /**
     * 设置时间
     *
     * @param diffTime 2010-01-01 00:00:00 到现在的秒数
     */
    public void setRtc(long diffTime) {
        busy = false;
        commandSender.writeTime(diffTime);
    }

    // 写描述符失败后的重试次数
    private int retryCount_Command = 0;


    /**
     * Requires a connection record for mac, which connect stores; without one it logs and returns.
     * Each failure closes the link and rescans, up to four times (retryCount_Command 0 to 3).
     * After that it gives up, calls onStop, clears state and reports the failure.
     */
    public void writeDescriptor(String mac, String serviceUuid, String characteristicUuid, String descriptorUuid) {
        BleConnection connection = this.gattManager.getConnection(mac);
        if (connection == null) {
            Logger2.info(tag, "writeDescriptor error --> BLEGattCallback null");
            return;
        }
        // Routes the descriptor-write results for this link to the onDescriptorWrite chain below.
        connection.characteristicCallback = this;
        Logger2.info(tag, "writeDescriptor BluetoothGatt --> " + gattManager.getGatt(mac));
        if (!new ExerciseLayout().writeDescriptor(gattManager.getGatt(mac), serviceUuid, characteristicUuid, descriptorUuid)) {
            closeDevice(mac);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (retryCount_Command <= 3) {
                Logger2.error("writeDescriptor error serviceCount=" + retryCount_Command);
                reconnect(mac);
                retryCount_Command++;
            } else {
                agentCallback.onStop();
                connectedMac = null;
                characteristicQueue.clear();
                commandQueue.clear();
                progressCount = 0;
                retryCount_Command = 0;
                onDescriptorWriteFailure(new PenPacket("写特征失败"));
            }
        } else {
            // Success resets the retry budget for the next descriptor in the chain.
            retryCount_Command = 0;
        }
    }


    /**
     * 写指令
     *
     * @param mac        mac地址
     * @param service    服务
     * @param character  特征
     * @param payload    数据
     */
    public void writeData(String mac, String service, String character, byte[] payload) {
        // Serializes writes. When the queue is empty, the payload is written at once and a marker
        // with no payload is queued, so that later calls see a non-empty queue and wait. The next
        // write then goes out from onWriteSuccess or onWriteFailure.
        QueuedCommand command = new QueuedCommand();
        command.mac = mac;
        command.serviceUuid = service;
        command.characteristicUuid = character;
        command.payload = payload;
        if (!commandQueue.isEmpty()) {
            commandQueue.add(command);
            Logger2.debug(tag, "writeData: queueCommand size=" + commandQueue.size());
        } else {
            BleConnection connection = gattManager.getConnection(mac);
            Logger2.debug(tag,"writeData ...");
            if (commandWriter == null) {
                commandWriter = new OralEntity(this);
            }
            commandWriter.agent = this;
            // The marker's fields are all null, since this constructor stores none of its
            // arguments; the drain loops skip it because its payload is null.
            commandQueue.add(new QueuedCommand(mac, service, character, null));
            commandWriter.sendWrite(gattManager.getGatt(mac), connection, service, character, payload);
            Logger2.debug(tag, "writeData: queueCommand size=" + commandQueue.size());
        }
    }


    /**
     * One pending write. A null payload marks the write already in flight.
     */
    private class QueuedCommand {
        public String mac;
        public String serviceUuid;
        public String characteristicUuid;
        public byte[] payload;

        public QueuedCommand() {
        }

        public QueuedCommand(String mac, String serviceUuid, String characteristicUuid, byte[] payload) {
        }
    }

    /**
     * 开启笔迹通道：接收笔数据
     */
    private void setStrokeNotify(String mac) {
        Logger2.info(tag, "setStrokeNotify ...");
        // Second link in the descriptor chain, triggered by the command channel's descriptor
        // callback.
        writeDescriptor(mac, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb",
                "00002902-0000-1000-8000-00805f9b34fb");
    }

    /**
     * 开启命令通道：接收笔命令
     */
    public void setCommandNotify(String mac) {
        // First link in the descriptor chain, called from onServicesDiscovered.
        Logger2.info(tag, "setCommandNotify ...");
        writeDescriptor(mac, "0000f100-0000-1000-8000-00805f9b34fb", "0000f101-0000-1000-8000-00805f9b34fb",
                "00002902-0000-1000-8000-00805f9b34fb");
    }

    /**
     * 开启离线服务：接收离线数据
     */
    private void setOfflineNotify(String mac) {
        // Last link in the descriptor chain; its descriptor callback finishes setup.
        Logger2.info(tag, "setOfflineNotify ...");
        writeDescriptor(mac, "0000f200-0000-1000-8000-00805f9b34fb", "0000f202-0000-1000-8000-00805f9b34fb",
                "00002902-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Holds one notification for dataThread: the source characteristic UUID and the bytes to
     * parse.
     */
    private class CharacteristicValue {
        public UUID uuid;
        public byte[] value;
    }

}
