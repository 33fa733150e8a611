/*
 * Builds a security configuration from security.properties on the classpath or from
 * caller-supplied properties. Five required keys are checked first, then the set values are
 * copied, trimmed, into fields read through getters.
 */
package com.valbedor.secss;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 安全配置类，装载配置文件来完成安全服务的配置。
 *
 */
public class SecurityConfig {
    /**
	 * 配置文件名称。
	 */
	private static String configFileName = "security.properties";
	
	/**
	 * 保存的密钥对存储证书路径。
	 */
	private String keyStorePath;

	/**
	 * 保存的密钥对存储证书密码。
	 */
	private String keyStorePassword;
	
	/**
	 * 保存的私钥路径。
	 */
	private String privateKeyPath;

	/**
	 * 保存的公钥路径。
	 */
	private String publicCertPath;

	/**
	 * 保存的公钥密码。
	 */
	private String certPassword;

	/**
	 * 保存的公钥别名。
	 */
	private String certAlias;
	
	
	/**
	 * 验签时支持的加密类型。
	 */
	private List supportedTypes;

	/**
	 * 私有构造方法，禁止外界在实例化时，直接调用构造方法。请调用静态方法下的load方法完成实例化。
	 */
	private SecurityConfig() {
	}

	/**
	 * 装载所有配置信息。
	 * 
	 * @return 返回配置类实例。
	 * @throws SecurityException
	 */
	public static SecurityConfig load() throws SecurityException {
		// loadProperties returns null when security.properties is not found on the classpath.
		Properties properties = loadProperties();
		SecurityConfig securityConfig = null;
		
		// validateProperties either returns true or throws, so a normal return always yields a
		// filled instance.
		if (validateProperties(properties)) {
			securityConfig = new SecurityConfig();	
			securityConfig.applyProperties(properties);
		}

		return securityConfig;
	}
	
	/**
	 * Same checks and copying as load, but on properties supplied by the caller instead of the
	 * classpath file.
	 */
	public static SecurityConfig fromProperties(Properties properties) throws SecurityException {
		SecurityConfig securityConfig = null;
		
		if (validateProperties(properties)) {
			securityConfig = new SecurityConfig();	
			securityConfig.applyProperties(properties);
		}

		return securityConfig;
	}

	/**
	 * 加载配置文件。
	 * 
	 * @return 配置信息，找不到配置文件时返回null
	 * @throws SecurityException
	 */
	private static Properties loadProperties() throws SecurityException {
		InputStream is = null;
		Properties properties = null;

		try {
			is = SecurityConfig.class.getClassLoader().getResourceAsStream(configFileName);
			if (is != null) {
				properties = new Properties();
				properties.load(is);
			}
		} catch (IOException e) {
			// A read failure is logged through SecLogger and rethrown as SecurityException with
			// LOAD_ERROR; failures while closing the stream in finally are ignored.
			SecLogger.logError("加载配置文件异常！", e);
			throw new SecurityException(SecConstants.LOAD_ERROR);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}

		return properties;
	}
	
	/**
	 * 应用配置信息到对象字段。
	 * 
	 * @param properties
	 */
	public void applyProperties(Properties properties) {
		String value = null;
		
		// Each key overwrites its field only when its value is non-empty, stored trimmed;
		// otherwise the field keeps its value, null on a new instance. CERT_ALIAS and
		// SUPPORTED_TYPES are not checked by validateProperties and may stay null.
		value = properties.getProperty(SecConstants.KEY_STORE_PATH);
		if (!StringUtils.isEmpty(value)) {
			this.keyStorePath = value.trim();
		}
		
		value = properties.getProperty(SecConstants.CERT_ALIAS);
		if (!StringUtils.isEmpty(value)) {
			this.certAlias = value.trim();
		}
		
		value = properties.getProperty(SecConstants.KEY_STORE_PASSWORD);
		if (!StringUtils.isEmpty(value)) {
			this.keyStorePassword = value.trim();
		}
		
		value = properties.getProperty(SecConstants.PRIVATE_KEY_PATH);
		if (!StringUtils.isEmpty(value)) {
			this.privateKeyPath = value.trim();
		}
		
		value = properties.getProperty(SecConstants.PUBLIC_CERT_PATH);
		if (!StringUtils.isEmpty(value)) {
			this.publicCertPath = value.trim();
		}
		
		value = properties.getProperty(SecConstants.CERT_PASSWORD);
		if (!StringUtils.isEmpty(value)) {
			this.certPassword = value.trim();
		}

		value = properties.getProperty(SecConstants.SUPPORTED_TYPES);
		if (!StringUtils.isEmpty(value)) {
			// Example: " RSA, SHA1 ," trims to "RSA, SHA1 ,", String.split drops the trailing
			// empty piece, and the items trim to [RSA, SHA1]; "a,,b" keeps an empty entry in the
			// middle.
			String[] types = value.trim().split(",");
			if (types != null && types.length > 0) {
				this.supportedTypes = new ArrayList();
				for (int i = 0; i < types.length; ++i) {
					this.supportedTypes.add(types[i].trim());
				}
			}
		}
	}
		
	/**
	 * 验证配置信息的关键项是否已经配置好。
	 * 
	 * @param properties
	 * @return 验证通过时返回true，否则将抛出异常。
	 * @throws SecurityException
	 */
	private static boolean validateProperties(Properties properties) throws SecurityException {
		// Checks the five required keys in order and throws MISSING_CONFIG at the first empty one,
		// so the keys after it are not examined.
		if (StringUtils.isEmpty(properties.getProperty(SecConstants.KEY_STORE_PATH))) {
			throw new SecurityException(SecConstants.MISSING_CONFIG);
		}
		
		if (StringUtils.isEmpty(properties.getProperty(SecConstants.KEY_STORE_PASSWORD))) {
			throw new SecurityException(SecConstants.MISSING_CONFIG);
		}
		
		if (StringUtils.isEmpty(properties.getProperty(SecConstants.PRIVATE_KEY_PATH))) {
			throw new SecurityException(SecConstants.MISSING_CONFIG);
		}
		
		if (StringUtils.isEmpty(properties.getProperty(SecConstants.PUBLIC_CERT_PATH))) {
			throw new SecurityException(SecConstants.MISSING_CONFIG);
		}
		
		if (StringUtils.isEmpty(properties.getProperty(SecConstants.CERT_PASSWORD))) {
			throw new SecurityException(SecConstants.MISSING_CONFIG);
		}

		return true;
	}

	public String getKeyStorePath() {
		return keyStorePath;
	}

	public String getKeyStorePassword() {
		return keyStorePassword;
	}

	public String getPrivateKeyPath() {
		return privateKeyPath;
	}

	public String getPublicCertPath() {
		return publicCertPath;
	}

	public String getCertPassword() {
		return certPassword;
	}
	
	public List getSupportedTypes() {
		return supportedTypes;
	}

	public String getCertAlias() {
		return certAlias;
	}
}
