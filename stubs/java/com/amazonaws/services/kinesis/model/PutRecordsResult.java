/* Stand-in for AWS Kinesis's com.amazonaws.services.kinesis.model.PutRecordsResult (not served by the registry): only the members this app calls. */
package com.amazonaws.services.kinesis.model;

import java.util.List;

public class PutRecordsResult {
    private List<PutRecordsResultEntry> records;

    public List<PutRecordsResultEntry> getRecords() {
        return records;
    }

    public void setRecords(List<PutRecordsResultEntry> records) {
        this.records = records;
    }
}
