package com.dratania.lsps.common.hibernate;

import org.hibernate.dialect.MySQL5InnoDBDialect;

/**
 * MySQL dialect with InnoDB tables, which the transactions and foreign keys need.
 */
public class LSPSMySQLDialect extends MySQL5InnoDBDialect {

}
