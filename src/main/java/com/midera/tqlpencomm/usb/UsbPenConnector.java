/*
 * Connects to one USB pen picked by vendorId and productId, reacting to attach, detach and
 * permission broadcasts, then claiming interface 0 and locating its interrupt endpoints. Incoming
 * data runs from ReadTask, which keeps packets whose first byte is 0xd0, 0xd1 or 0xd2, through
 * receiveQueue to ReceiveLoop, which hands each one to listener.onDataReceived on a pool thread.
 * Outgoing data goes through SendTask and HeartbeatTask, which pick a bulk or control transfer
 * from deviceModel. deviceModel and the endpoints are set only by findEndpoints, so send and
 * sendHeartbeat need a completed connectDevice first, and callbacks need listener assigned
 * beforehand.
 */
package com.midera.tqlpencomm.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UsbPenConnector {
    /**
     * Shared instance, created lazily by getInstance and kept after close().
     */
    private static UsbPenConnector instance;
    private Context context;
    private UsbManager usbManager;
    private UsbInterface usbInterface;
    public UsbDeviceConnection connection;
    /**
     * Together with productId, the only device whose broadcasts are acted on; both are public, so
     * callers can change them before a device attaches.
     */
    public int vendorId = 0x0C45;
    public int productId = 0x7099;
    /**
     * Set by findEndpoints: "130-T41A" when interface 0 has more than one endpoint, otherwise
     * "TQL-Q01"; the send and heartbeat tasks branch on this string.
     */
    public String deviceModel;
    /**
     * Read by ReadTask on every pass; outEndpoint is only filled for the multi-endpoint model.
     */
    public UsbEndpoint inEndpoint;
    public UsbEndpoint outEndpoint;

    //开启多线程
    private ThreadPoolExecutor executor;
    //读取任务
    private ReadTask readTask;
    /**
     * Only the most recently started heartbeat is held, so stopWorkers stops that one alone.
     */
    private HeartbeatTask heartbeatTask;
    //消息队列
    public ConcurrentLinkedQueue receiveQueue;
    private ReceiveLoop receiveLoop;

    /**
     * Lets close() unregister once and getInstance register usbReceiver again after a close.
     */
    private boolean receiverRegistered;


    /**
     * The context from the first call is kept; contexts passed on later calls are only used to
     * re-register nothing, since instance.context is reused.
     */
    public static UsbPenConnector getInstance(Context context) {
        if (instance == null) {
            synchronized (UsbPenConnector.class) {
                if (instance == null) {
                    instance = new UsbPenConnector(context);
                }
            }
        }
        // Runs on every call, so an instance whose receiver close() removed starts listening
        // again.
        synchronized (UsbPenConnector.class) {
            if (!instance.receiverRegistered) {
                instance.context.registerReceiver(instance.usbReceiver, instance.createReceiverFilter());
                instance.receiverRegistered = true;
            }
        }
        return instance;
    }

    /**
     * Registers the broadcast receiver, fetches UsbManager and builds the queue and pool; no
     * device is opened until an attach or permission broadcast arrives.
     */
    public UsbPenConnector(Context context) {
        this.context = context;
        if (!receiverRegistered) {
            this.context.registerReceiver(usbReceiver, createReceiverFilter());
            receiverRegistered = true;
        }
        if (usbManager==null) {
            Logger2.log("TAG", "mUsbManager == null");
            this.usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
        }
        if (receiveQueue==null){
            Logger2.log("TAG","queueOnLine == null");
            receiveQueue = new ConcurrentLinkedQueue();
        }
        // With a SynchronousQueue and no core threads, every execute either reuses an idle thread
        // or starts a new one, so the endless read, dispatch and heartbeat loops never block one
        // another or later sends.
        if (executor==null){
            //核心线程池数量大小为0，
            // 能够容纳的最大线程数为Integer.MAX_VALUE，
            // 空闲线程最大存活时间为3秒
            //时间单位为秒，采用SynchronousQueue阻塞队列
            executor = new ThreadPoolExecutor(0,
                    Integer.MAX_VALUE, 3, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>());
        }

    }

    /**
     * 设置发送的指令
     *
     * @param data
     */
    public void send(byte[] data) {
        // Each call becomes its own pool task, so two quick calls may run on different threads and
        // finish in either order.
        executor.execute(new SendTask(data));
    }

    private BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Null when the broadcast carries no device extra; every branch checks for null before
            // comparing ids.
            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action) ||UsbManager.ACTION_USB_ACCESSORY_ATTACHED.equals(action)) {
                if (usbDevice != null && usbDevice.getVendorId() == vendorId &&
                        usbDevice.getProductId() == productId) {
                    // Either connects at once, if permission is already held, or asks the user,
                    // whose answer returns as the USB_PERMISSION broadcast handled below.
                    requestPermission(usbDevice);
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action) || UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action)) {
                if (usbDevice != null &&
                        usbDevice.getVendorId() == vendorId &&
                        usbDevice.getProductId() == productId) {
                    // The listener hears of the detach before the loops are told to stop and the
                    // interface is released.
                    if (listener != null) {
                        listener.onDisconnected();
                    }
                    stopWorkers();
                    if (connection != null && usbInterface != null) {
                        connection.releaseInterface(usbInterface);
                        connection.close();
                        // Clearing usbInterface makes a later close() skip the release; the
                        // connection field keeps its closed object.
                        usbInterface = null;
                    }
                }

            } else if (action.equals("com.android.example.USB_PERMISSION")) {
                // permission request result
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                if (granted) {
                    if (usbDevice != null) {
                        if (usbDevice.getVendorId()== vendorId  &&
                                usbDevice.getProductId() == productId) {
                            // Calling requestPermission again now finds hasPermission true and
                            // goes on to connectDevice.
                            requestPermission(usbDevice);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onError("usb device no permission");
                    }
                }
            }

        }
    };

    /**
     * Covers both device and accessory attach and detach plus the custom action that
     * requestPermission's PendingIntent broadcasts.
     */
    private IntentFilter createReceiverFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED);//USB 访问附加
        filter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED);//USB 访问分离
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction("com.android.example.USB_PERMISSION");
        return filter;
    }

    public void requestPermission(UsbDevice usbDevice) {
        if (usbDevice != null) {
            if (usbManager.hasPermission(usbDevice)) {
                Logger2.log("TAG", "有权限");
                connectDevice(usbDevice);
            } else {
                Logger2.log("TAG", "没权限");
                Intent intent = new Intent("com.android.example.USB_PERMISSION");
                // The resulting broadcast carries the device and EXTRA_PERMISSION_GRANTED, which
                // usbReceiver reads.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
                usbManager.requestPermission(usbDevice, pendingIntent);
            }
        }
    }


    /**
     * Returns true only when the interface is claimed, an IN endpoint is found and the worker
     * loops are started; onConnected fires right after the claim, so it can be followed by
     * onError("usbEndpointIn == null") with false returned.
     */
    public boolean connectDevice(UsbDevice usbDevice) {
        Logger2.log("TAG", "connectUsbDevices(UsbDevice device)");
        boolean connected = false;
        boolean result = true;
        if (usbManager == null || usbDevice == null){
            Logger2.log("TAG","mUsbManager == null || device == null");
            if (listener != null) {
                listener.onError("usbManager == null || usbDevice == null");
            }
            return false;
        }
        // Always the first interface; other interfaces are never examined.
        usbInterface = usbDevice.getInterface(0);
        if (usbInterface==null){
            Logger2.log("TAG","mUsbInterface == null");
            if (listener != null) {
                listener.onError("usbInterface == null");
            }
            result = false;
        }
        try {
            connection = usbManager.openDevice(usbDevice);
            // Passing true for force lets the claim take the interface even if a kernel driver
            // holds it.
            boolean isSuccess = connection.claimInterface(usbInterface, true);
            Logger2.log("TAG", "打开传输端点" + isSuccess);
            if (isSuccess) {
                if (listener != null) {
                    listener.onConnected();
                }
                findEndpoints(usbInterface);
                if (inEndpoint==null){
                    Logger2.log("TAG","mUsbEndpointIn == null");
                    if (listener != null) {
                        listener.onError("usbEndpointIn == null");
                    }
                    result = false;
                }
                if (result) {
                    startWorkers(connection);
                }
                connected = result;
            }else{
                if (listener != null) {
                    listener.onError("claimInterface() is failed");
                }
                // A failed claim closes and clears the connection so no loop is started on it.
                connection.close();
                connection = null;
            }
        }catch (Exception e){
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            e.printStackTrace();
        }

        return connected;
    }

    /**
     * 启动读取和分发数据的线程
     *
     * @param connection
     */
    private void startWorkers(UsbDeviceConnection connection) {
        // Fresh loops are created each time; ones from an earlier connect are only ended through
        // stopWorkers.
        readTask = new ReadTask(connection);
        receiveLoop = new ReceiveLoop();
        executor.execute(readTask);
        executor.execute(receiveLoop);
    }


    /**
     * With more than one endpoint, scans all and keeps interrupt IN and OUT endpoints, ignoring
     * any other type; with one, accepts endpoint 0 only if it is an interrupt IN. Example: two
     * endpoints, interrupt IN and interrupt OUT, give model "130-T41A" with both fields set.
     * Fields are not reset first, so endpoints not found keep earlier values.
     */
    private void findEndpoints(UsbInterface usbInterface) {
        Logger2.log("TAG", "getEndpoints: " + usbInterface.getEndpointCount());
        if (usbInterface != null) {
            int usbCount = usbInterface.getEndpointCount();
            if (usbCount>1) {
                deviceModel = "130-T41A";
                for (int i = 0; i < usbCount; i++) {
                    UsbEndpoint ep = usbInterface.getEndpoint(i);
                    if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                        if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                            Logger2.log("TAG","ep.getDirection() == UsbConstants.USB_DIR_IN");
                            inEndpoint = ep;
                        } else if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                            Logger2.log("TAG","ep.getDirection() == UsbConstants.USB_DIR_OUT");
                            outEndpoint = ep;
                        }
                    }
                }

            }else {
                deviceModel = "TQL-Q01";
                UsbEndpoint epControl = usbInterface.getEndpoint(0);
                if ((epControl.getType() == UsbConstants.USB_ENDPOINT_XFER_INT)) {
                    if (epControl.getDirection() == UsbConstants.USB_DIR_IN) {
                        Logger2.log("TAG","ep.getDirection() == UsbConstants.USB_DIR_IN");
                        inEndpoint = epControl;
                    }
                }
            }

        }

    }
    /**
     * 开启发送心跳的线程
     *
     * */
    public void sendHeartbeat(byte[] dataDot){
        // Each call starts another loop resending the same array every 2 seconds.
        heartbeatTask = new HeartbeatTask(dataDot);
        executor.execute(heartbeatTask);
    }

    /**
     * 结束工作
     *
     */
    public void stopWorkers() {
        // Only flags are set; each loop exits at its next check, so ReadTask may finish a transfer
        // of up to 2000 ms first.
        if (readTask!=null){
            readTask.stop();
        }
        if (heartbeatTask!=null){
            heartbeatTask.stop();
        }
        if (receiveLoop!=null){
            receiveLoop.stop();
        }
        // Packets still queued are dropped rather than delivered.
        if (receiveQueue!=null&& !receiveQueue.isEmpty()){
            receiveQueue.clear();
        }
    }

    /**
     * Stops the loops, releases the interface and unregisters the receiver; the singleton stays,
     * and getInstance re-registers it.
     */
    public void close() {
        stopWorkers();
        if (connection!=null&&usbInterface!=null) {
            connection.releaseInterface(usbInterface);
            connection.close();
            usbInterface = null;
        }
        if (receiverRegistered) {
            context.unregisterReceiver(usbReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * 读取消息队列的线程
     *
     */
    private class ReceiveLoop implements Runnable {
        /**
         * 需要多线程共同控制
         * true ，表示线程开启
         * false,表示停止运行
         */
        private volatile Boolean running = true;
        public void stop() {
            running = false;
        }
        public void run() {
            try {
                // Sleeps 5 ms per pass, then drains the whole queue, so listener.onDataReceived
                // runs on this pool thread, not the main thread.
                while (running) {
                    Thread.sleep(5);
                    while (!receiveQueue.isEmpty()){
                        //获取消息队列中的数据
                        Object obj =  receiveQueue.poll();
                        if (obj!=null){
                            // ReadTask is the only producer and adds only byte[] buffers.
                            byte[] bytes = (byte[]) obj;
                            synchronized (bytes){
                                if (bytes!=null){
                                    if (listener!=null){
                                        listener.onDataReceived(bytes);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送数据任务
     *
     */
    private class SendTask implements Runnable {
        /**
         * The caller's array itself is kept, so changing it before the task runs changes what is
         * sent.
         */
        private byte[] data;

        public SendTask(byte[] data) {
            this.data = data;
        }

        public void run() {
            // The multi-endpoint model writes to its OUT endpoint; the single-endpoint model has
            // none and sends through controlTransfer on the default control pipe instead. Timeout
            // 0 means both wait without limit.
            if (deviceModel.equals("130-T41A")){
                if (connection != null && outEndpoint != null && data != null) {
                    int endpointOut = connection.bulkTransfer(outEndpoint, data, data.length, 0);
                    String logtext = "发送指令成功";
                    // A negative return is a failed transfer; zero bytes sent is also logged as
                    // failure.
                    if (endpointOut <= 0) {
                        logtext = "发送指令失败";
                    }
                    Logger2.log("TAG", logtext);
                }
            }else if (deviceModel.equals("TQL-Q01")){
                if (connection != null && inEndpoint != null && data != null) {
                    int endpointOut = connection.controlTransfer(0x21, 0x09, 0x0200, 0, data, data.length, 0);
                    String logtext = "发送指令成功";
                    if (endpointOut<=0){
                        logtext = "发送指令失败";
                    }
                    Logger2.log("TAG", logtext);
                }
            }

        }
    }

    /**
     * 发送心跳消息的任务
     *
     */
    private class HeartbeatTask implements Runnable {
        private byte[] data;
        /**
         * Volatile so stop() called from another thread is seen by the loop.
         */
        private volatile Boolean running = true;

        public HeartbeatTask(byte[] data) {
            this.data = data;
        }
        public void stop() {
            running = false;
        }

        public void run() {
            try {
                while (running) {
                    // The first heartbeat goes out 2 seconds after start; unlike SendTask, each
                    // transfer gives up after 2000 ms.
                    Thread.sleep(2000);
                    if (deviceModel.equals("TQL-Q01")){
                        if (connection != null && inEndpoint != null && data != null) {
                            int len = connection.controlTransfer(0x21, 0x09, 0x0200, 0, data, data.length, 2000);
                            String logText = "发送心跳成功";
                            if (len <= 0) {
                                logText = "发送心跳失败";
                            }
                            Logger2.log("TAG", logText);
                        }
                    }else if (deviceModel.equals("130-T41A")){
                        if (connection != null &&outEndpoint != null && data != null) {
                            int len = connection.bulkTransfer(outEndpoint, data, data.length, 2000);
                            String logText = "发送心跳成功";
                            if (len <= 0) {
                                logText = "发送心跳失败";
                            }
                            Logger2.log("TAG", logText);
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 读取的消息
     */
    private class ReadTask implements Runnable {
        private volatile Boolean running = true;
        /**
         * The connection captured at start is used, while the endpoint is read from the outer
         * field on each pass.
         */
        private UsbDeviceConnection connection;

        public ReadTask(UsbDeviceConnection connection) {
            this.connection = connection;
        }

        public void stop() {
            running = false;
        }

        public void run() {
            try {
                while (running) {
                    Thread.sleep(1);
                    // A new buffer of the endpoint's max packet size per pass keeps queued packets
                    // from being overwritten by the next read.
                    int max = inEndpoint.getMaxPacketSize();
                    byte[] bytes = new byte[max];
                    // The byte count returned is ignored; on a timeout the buffer stays zeroed,
                    // its first byte 0 fails the check below, and nothing is queued.
                    connection.bulkTransfer(inEndpoint, bytes, bytes.length, 2000);
                    // Masking turns the signed byte into 0 to 255, so a first byte 0xd1 (stored as
                    // -47) compares as 209 and the packet is queued.
                    int value = bytes[0] & 0xff;
                    if (value == 0xd0 || value==0xd1||value==0xd2){
                        receiveQueue.add(bytes);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 与usb设备连接和交互的接口
     */
    public interface Listener {
        /**
         * 判断设备是否已经正确连接上
         */
        void onConnected();

        /**
         * 当设备出现错误的时候发生
         */
        void onError(String message);

        /**
         * 在usb设备断开连接的时候呼叫
         */
        void onDisconnected();

        /**
         * 接收到回传的数据
         */
        void onDataReceived(byte[] data);
    }

    /**
     * 笔记本交互接口
     */
    public Listener listener;

}
