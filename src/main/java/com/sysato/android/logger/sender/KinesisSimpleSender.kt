/*
 * Writes byte arrays to a Kinesis stream with a single PutRecords call and reports which entries
 * were accepted. batchSend resolves the stream name through AwsConfig, runs the request on the IO
 * dispatcher, and turns per-record error codes into success indexes. isRecoverable separates
 * transient failures from permanent ones, so the caller knows whether to keep the logs.
 */
package com.sysato.android.logger.sender

import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder
import com.amazonaws.services.kinesis.AmazonKinesisClient
import com.amazonaws.services.kinesis.model.PutRecordsRequest
import com.amazonaws.services.kinesis.model.PutRecordsRequestEntry
import com.amazonaws.services.kinesis.model.PutRecordsResult
import com.amazonaws.util.VersionInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AwsConfig
import java.io.IOException
import java.nio.ByteBuffer
import java.util.UUID

internal class KinesisSimpleSender(val client: AmazonKinesisClient, val awsConfig: AwsConfig) : BatchSender<List<ByteArray>, BatchSendResult, Exception> {
    companion object {
        private const val TAG = "KinesisStreamSender"
    }

    /**
     * The user agent is appended to every request and names the KinesisRecorder class and the SDK
     * version.
     */
    private val userAgent: String = "${KinesisRecorder::class.java.name}/${VersionInfoUtils.getVersion()}"


    override suspend fun batchSend(logType: String, env: String, data: List<ByteArray>): BatchSendResult {

        // putRecords blocks on network I/O, so the whole send runs on Dispatchers.IO.
        return withContext(Dispatchers.IO) {
            val streamName = typeToStreamName(logType, env)
            val response = sendBatch(streamName, data)
            // Result records follow the request order, so each record without an errorCode yields
            // its index. For example, an error only at position 1 of three gives [0, 2]. A null
            // response or a null record list leaves successIndexes null.
            val batchResult = response?.records?.mapIndexedNotNull { index, putRecordBatchResponseEntry ->
                if (putRecordBatchResponseEntry.errorCode == null) {
                    index
                } else {
                    null
                }
            }

            BatchSendResult().apply {
                this.successIndexes = batchResult
            }
        }
    }

    private fun typeToStreamName(logType: String, env: String): String {
        return awsConfig.getStreamName(logType, env)
    }

    private fun sendBatch(streamName: String, list: List<ByteArray>): PutRecordsResult? {
        val putRecordsRequest = PutRecordsRequest()

        putRecordsRequest.streamName = streamName
        val putRecordsRequestEntryList: MutableList<PutRecordsRequestEntry> = ArrayList<PutRecordsRequestEntry>(list.size)

        for (log in list) {
            val entry = PutRecordsRequestEntry()
            entry.data = ByteBuffer.wrap(log)
            // A random partition key per record spreads entries across shards instead of grouping
            // them.
            entry.partitionKey = UUID.randomUUID().toString()
            putRecordsRequestEntryList.add(entry)
        }
        putRecordsRequest.records = putRecordsRequestEntryList

        putRecordsRequest.requestClientOptions.appendUserAgent(userAgent)

        return client.putRecords(putRecordsRequest)
    }

    override fun isRecoverable(e: Exception): Boolean {
        return when(e) {
            is AmazonClientException -> {
                if (e is AmazonServiceException) {
                    // Only these service error codes count as transient; any other service error
                    // is treated as permanent.
                    when (e.errorCode) {
                        "InternalFailure",
                        "ServiceUnavailable",
                        "Throttling",
                        "ProvisionedThroughputExceededException" -> true
                        else -> false
                    }
                } else {
                    // A client-side failure is retryable only when its cause is an I/O error.
                    if (e.cause is IOException) true else false
                }
            }
            is IOException -> {
                // Plain I/O errors thrown outside the SDK exception types are also retryable.
                true
            }
            else -> false
        }
    }
}
