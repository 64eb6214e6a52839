/*
 * Implementations receive MQTT connection lifecycle events and incoming topic messages. Connect
 * and close events pass the ISysatoMqttClient involved, and the MQTT success event also passes its
 * IotConfig.
 */
package com.sysato.taurus_common.mqtt;

import com.sysato.taurus_common.mqtt.client.ISysatoMqttClient;
import com.sysato.taurus_common.mqtt.entity.IotConfig;

public interface CallBack {
    void onConnectStart();

    void onConnectError(String msg);

    void onConnectSucc(ISysatoMqttClient client);

    void onConnectMqttSuccess(ISysatoMqttClient client,IotConfig iotConfig);

    void onRevData(String topic, String msg);

    void onClosed(ISysatoMqttClient client);
}
