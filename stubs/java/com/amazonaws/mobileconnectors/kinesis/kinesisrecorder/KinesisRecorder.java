/* Stand-in for AWS Kinesis's com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder (aws-android-sdk-kinesis
 * is not served by the registry): the app only names the class (in its user agent). */
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

public class KinesisRecorder {
}
