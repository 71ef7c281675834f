package com.cydevel.androidlocks.libs;

interface CallLogColumns {
    String ID = "_id";
    String NUMBER = "number";
    String DATE = "date";
    String DURATION = "duration";
    String TYPE = "type";
    String NEW = "new";

    int VALUE_1 = 1;
    int VALUE_2 = 2;
    int VALUE_3 = 3;

    String[] CALL_LOG_PROJECTION = new String[]{ID, NUMBER, DATE, DURATION, TYPE, NEW};
}
