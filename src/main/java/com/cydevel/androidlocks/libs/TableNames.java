/*
 * Table names used by LogDatabase's create statements, queries and joins.
 */
package com.cydevel.androidlocks.libs;

interface TableNames {
    String SMS_TABLE = "sms_log";
    String CALL_TABLE = "call_log";
    String CONTACTS_TABLE = "contacts";
}
