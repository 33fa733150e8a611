/*
 * Writes security log messages through a log4j logger named by the log4j.name key of the
 * "security" resource bundle. If the bundle or key is missing or the name is blank, the logger
 * stays null and every method returns without logging.
 */
package com.valbedor.secss;

import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * 安全日志类。
 *
 */
public class SecLogger {
    private static Logger logger;
    static {
        try {
            ResourceBundle rb = ResourceBundle.getBundle("security");
            // getString throws when the key is absent, and the catch below then leaves logging
            // off.
            String loggerName = rb.getString("log4j.name");
            if(loggerName != null && !"".equals(loggerName.trim())) {
                logger = Logger.getLogger(loggerName);
            } else {
                logger = null;
            }
        } catch (Exception e) {
            logger = null;
        }
    }

    public static void logDebug(String message) {
        if(logger == null) {
            return;
        }
        logger.debug(message);
    }

    public static void logError(String message) {
        if(logger == null) {
            return;
        }
        logger.error(message);
    }

    public static void logError(String message, Throwable t) {
        if(logger == null) {
            return;
        }
        logger.error(message, t);
    }
}
