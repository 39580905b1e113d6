/*
 * Supplies an SLF4J logger factory together with a name for that provider.
 */
package logging;

import org.slf4j.ILoggerFactory;

public interface LoggerFactoryProvider {
    ILoggerFactory getLoggerFactory();

    String getName();
}
