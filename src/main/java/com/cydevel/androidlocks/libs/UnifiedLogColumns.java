package com.cydevel.androidlocks.libs;

public interface UnifiedLogColumns {
    String ID = "_id";
    String NUMBER = "number";
    String NAME = "name";
    String DATE = "date";
    String MESSAGE_OR_DURATION = "message_or_duration";
    String TYPE = "type";
    String NEW = "new";

    int VALUE_1 = 1;
    int VALUE_2 = 2;
    int VALUE_3 = 3;
    int VALUE_4 = 4;
    int VALUE_5 = 5;
    int VALUE_11 = 11;
    int VALUE_12 = 12;
    int VALUE_13 = 13;
    int VALUE_14 = 14;
    int VALUE_15 = 15;

    String[] UNIFIED_PROJECTION = new String[]{ID, NUMBER, DATE, MESSAGE_OR_DURATION, NEW, TYPE};
}
