package com.dravanex.scale.config;

/**
 * Wi-Fi provisioning of the double-mode scale.
 */
public interface DoubleDecoderAdapter {
    /**
     * @param wifiSSID   网络名称，最多32字节
     * @param wifiPwd    密码，8到64字节
     * @param authMode   加密方式
     * @param secretType 密钥类型
     * @return false 参数不合法
     */
    boolean sendWIFIInfo(String wifiSSID, String wifiPwd, int authMode, int secretType);
}
