/*
 * Wires up the production AnalyticsApi: a Kinesis client using the AWS config's credentials and
 * region, a Room store, and a LogScheduler. The scheduler pairs that one store with a Kinesis
 * sender and the flush settings.
 */
package com.sysato.android.logger

import android.content.Context
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig
import com.amazonaws.regions.Region
import com.amazonaws.services.kinesis.AmazonKinesisClient
import com.sysato.android.logger.scheduler.LogScheduler
import com.sysato.android.logger.sender.KinesisBasicSender
import com.sysato.android.logger.sender.KinesisSimpleSender
import com.sysato.android.logger.store.RoomLogStorage
import unnamed.AwsConfig
import unnamed.DefaultAwsConfig
import unnamed.DefaultFlushConfig
import unnamed.FlushConfig

class SysatoLoggerBuilder @JvmOverloads constructor(val context: Context,
                            val awsConfig: AwsConfig = DefaultAwsConfig(),
                            val logSchedulerConfig: FlushConfig = DefaultFlushConfig(context)) {
    /**
     * Each call builds a new client, store, scheduler and logger, so callers should keep the
     * returned logger rather than call this again.
     */
    open fun createSysatoLogger(): AnalyticsApi {
        val client = AmazonKinesisClient(awsConfig.getAwsCredentialsProvider(context), KinesisRecorderConfig().clientConfiguration)
        client.setRegion(Region.getRegion(awsConfig.region))
        val logStorage = RoomLogStorage(context)
        val logScheduler = LogScheduler(
            logStorage,
            KinesisBasicSender(logStorage, KinesisSimpleSender(client, awsConfig), logSchedulerConfig.flushBulkSize) ,
            logSchedulerConfig
        )
        return with(IntlSysatoLogger) { logScheduler.buildDataAnalytics(context) }
    }

}
