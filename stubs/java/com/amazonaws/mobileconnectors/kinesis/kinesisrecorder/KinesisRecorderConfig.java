/* Stand-in for AWS Kinesis's com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig (not served by the registry): only the members this app calls. */
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.ClientConfiguration;

public class KinesisRecorderConfig {
    private final ClientConfiguration clientConfiguration = new ClientConfiguration();

    public ClientConfiguration getClientConfiguration() {
        return clientConfiguration;
    }
}
