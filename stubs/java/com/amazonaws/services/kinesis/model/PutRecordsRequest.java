/* Stand-in for AWS Kinesis's com.amazonaws.services.kinesis.model.PutRecordsRequest (not served by the registry): only the members this app calls. */
package com.amazonaws.services.kinesis.model;

import com.amazonaws.AmazonWebServiceRequest;

import java.util.List;

public class PutRecordsRequest extends AmazonWebServiceRequest {
    private String streamName;
    private List<PutRecordsRequestEntry> records;

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public List<PutRecordsRequestEntry> getRecords() {
        return records;
    }

    public void setRecords(List<PutRecordsRequestEntry> records) {
        this.records = records;
    }
}
