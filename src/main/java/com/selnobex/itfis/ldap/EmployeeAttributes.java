/*
 * Copies one person entry, given as a JNDI Attributes set, into string fields with matching
 * getters. setAttributes looks up each of a fixed list of attribute IDs, keeps the text of its
 * first value, and stores an empty string when the ID is absent. global_id is the one field not
 * taken from the attributes; it is set through setGlobalID. Every field starts as an empty string,
 * so getters return "" for anything not yet loaded.
 */
package com.selnobex.itfis.ldap;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;

public class EmployeeAttributes {
	/*
	 * Add attributes and data into private class members.
	 */
	public void setAttributes(Attributes attrs) {
		// With null attrs nothing changes, so the object keeps whatever it held, all empty strings
		// when fresh.
		if (attrs != null) {
			// A single try covers every read, so a NamingException on one attribute stops the copy
			// there: fields assigned before it keep their new values, later ones keep their old
			// values, and the only trace is a line on standard error.
			try {
				// Each field looks the ID up twice, once to test presence and once to read;
				// getAll().nextElement() takes only the first value, so for a multi-valued
				// attribute the other values are dropped, and toString gives the value's text
				// form.
				activeStatusGlobal = (attrs.get("activeStatusGlobal") == null) ? "" : attrs.get("activeStatusGlobal")
						.getAll().nextElement().toString();
				birthDate = (attrs.get("birthDate") == null) ? "" : attrs.get("birthDate").getAll().nextElement()
						.toString();
				carLicense = (attrs.get("carLicense") == null) ? "" : attrs.get("carLicense").getAll().nextElement()
						.toString();
				city = (attrs.get("city") == null) ? "" : attrs.get("city").getAll().nextElement().toString();
				cn = (attrs.get("cn") == null) ? "" : attrs.get("cn").getAll().nextElement().toString();
				companyCode = (attrs.get("companyCode") == null) ? "" : attrs.get("companyCode").getAll()
						.nextElement().toString();
				countryID = (attrs.get("countryID") == null) ? "" : attrs.get("countryID").getAll().nextElement()
						.toString();
				departmentName = (attrs.get("departmentName") == null) ? "" : attrs.get("departmentName").getAll()
						.nextElement().toString();
				departmentNumber = (attrs.get("departmentNumber") == null) ? "" : attrs.get("departmentNumber")
						.getAll().nextElement().toString();
				devision = (attrs.get("devision") == null) ? "" : attrs.get("devision").getAll().nextElement()
						.toString();
				employeeNumber = (attrs.get("employeeNumber") == null) ? "" : attrs.get("employeeNumber").getAll()
						.nextElement().toString();
				employeeType = (attrs.get("employeeType") == null) ? "" : attrs.get("employeeType").getAll()
						.nextElement().toString();
				facsimiletelephonenumber = (attrs.get("facsimiletelephonenumber") == null) ? "" : attrs
						.get("facsimiletelephonenumber").getAll().nextElement().toString();
				finDepartmentCode = (attrs.get("finDepartmentCode") == null) ? "" : attrs.get("finDepartmentCode")
						.getAll().nextElement().toString();
				finDivisionCode = (attrs.get("finDivisionCode") == null) ? "" : attrs.get("finDivisionCode").getAll()
						.nextElement().toString();
				functionalGroup = (attrs.get("functionalGroup") == null) ? "" : attrs.get("functionalGroup").getAll()
						.nextElement().toString();
				givenName = (attrs.get("givenName") == null) ? "" : attrs.get("givenName").getAll().nextElement()
						.toString();
				initials = (attrs.get("initials") == null) ? "" : attrs.get("initials").getAll().nextElement()
						.toString();
				// The short directory ID "l" fills the location field.
				location = (attrs.get("l") == null) ? "" : attrs.get("l").getAll().nextElement().toString();
				mail = (attrs.get("mail") == null) ? "" : attrs.get("mail").getAll().nextElement().toString();
				mailHost = (attrs.get("mailHost") == null) ? "" : attrs.get("mailHost").getAll().nextElement()
						.toString();
				mailMessageStore = (attrs.get("mailMessageStore") == null) ? "" : attrs.get("mailMessageStore").getAll()
						.nextElement().toString();
				// These three IDs carry LDAP attribute options after the semicolon and are looked
				// up as the whole string, so the entry must hold the attribute under exactly that
				// description for the field to fill.
				managementChainVP = (attrs.get("managementChain;vp") == null) ? "" : attrs.get("managementChain;vp")
						.getAll().nextElement().toString();
				managementChainEVP = (attrs.get("managementChain;evp") == null) ? "" : attrs.get("managementChain;evp")
						.getAll().nextElement().toString();
				managementChainSVP = (attrs.get("managementChain;svp") == null) ? "" : attrs.get("managementChain;svp")
						.getAll().nextElement().toString();
				managementLevel = (attrs.get("managementLevel") == null) ? "" : attrs.get("managementLevel").getAll()
						.nextElement().toString();
				manager = (attrs.get("manager") == null) ? "" : attrs.get("manager").getAll().nextElement().toString();
				mobile = (attrs.get("mobile") == null) ? "" : attrs.get("mobile").getAll().nextElement().toString();
				// Same rule as the managementChain IDs; the semicolon becomes an underscore in the
				// field name.
				nameduid_notesname = (attrs.get("nameduid;notesname") == null) ? "" : attrs.get("nameduid;notesname")
						.getAll().nextElement().toString();
				pager = (attrs.get("pager") == null) ? "" : attrs.get("pager").getAll().nextElement().toString();
				roomNumber = (attrs.get("roomNumber") == null) ? "" : attrs.get("roomNumber").getAll().nextElement()
						.toString();
				secretary = (attrs.get("secretary") == null) ? "" : attrs.get("secretary").getAll().nextElement()
						.toString();
				siteIdentitifier = (attrs.get("siteIdentitifier") == null) ? "" : attrs.get("siteIdentitifier")
						.getAll().nextElement().toString();
				// sn and st are stored under their directory IDs; getSN and getST return them.
				sn = (attrs.get("sn") == null) ? "" : attrs.get("sn").getAll().nextElement().toString();
				st = (attrs.get("st") == null) ? "" : attrs.get("st").getAll().nextElement().toString();
				telephoneNumber = (attrs.get("telephoneNumber") == null) ? "" : attrs.get("telephoneNumber").getAll()
						.nextElement().toString();
				title = (attrs.get("title") == null) ? "" : attrs.get("title").getAll().nextElement().toString();
				uid = (attrs.get("uid") == null) ? "" : attrs.get("uid").getAll().nextElement().toString();
				workerType = (attrs.get("workerType") == null) ? "" : attrs.get("workerType").getAll().nextElement()
						.toString();

				// These six are read like the rest and kept as raw strings, so dates and flags
				// such as lastLoginDate or isInitialized stay in the directory's own text form.
				accountStatus = (attrs.get("accountStatus") == null) ? "" : attrs.get("accountStatus").getAll().nextElement().toString();
				accountStatusModified = (attrs.get("accountStatusModified") == null) ? "" : attrs.get("accountStatusModified").getAll().nextElement().toString();
				countryCode = (attrs.get("countryCode") == null) ? "" : attrs.get("countryCode").getAll().nextElement().toString();
				lastLoginDate = (attrs.get("lastLoginDate") == null) ? "" : attrs.get("lastLoginDate").getAll().nextElement().toString();
				isInitialized = (attrs.get("isInitialized") == null) ? "" : attrs.get("isInitialized").getAll().nextElement().toString();
				isTermsAndConditionSign = (attrs.get("isTermsAndConditionSign") == null) ? "" : attrs.get("isTermsAndConditionSign").getAll().nextElement().toString();
			} catch (NamingException e) {
				System.err.println("Getattrs example failed.");
			}
		}
	}

	/**
	 * Not touched by setAttributes; only setGlobalID changes it, and it stores null as given, so
	 * getGlobalID is the one getter that can return null.
	 */
	private String global_id = "";
	private String activeStatusGlobal = "";
	private String birthDate = "";
	private String carLicense = "";
	private String city = "";
	private String cn = "";
	private String companyCode = "";
	private String countryID = "";
	private String departmentName = "";
	private String departmentNumber = "";
	private String devision = "";
	private String employeeNumber = "";
	private String employeeType = "";
	private String facsimiletelephonenumber = "";
	private String finDepartmentCode = "";
	private String finDivisionCode = "";
	private String functionalGroup = "";
	private String givenName = "";
	private String initials = "";
	private String location = "";
	private String mail = "";
	private String mailHost = "";
	private String mailMessageStore = "";
	private String managementChainVP = "";
	private String managementChainEVP = "";
	private String managementChainSVP = "";
	private String managementLevel = "";
	private String manager = "";
	private String mobile = "";
	private String nameduid_notesname = "";
	private String pager = "";
	private String roomNumber = "";
	private String secretary = "";
	private String siteIdentitifier = "";
	private String sn = "";
	private String st = "";
	private String telephoneNumber = "";
	private String title = "";
	private String uid = "";
	private String workerType = "";

	private String accountStatus = "";
	private String accountStatusModified = "";
	private String countryCode = "";
	private String lastLoginDate = "";
	private String isInitialized = "";
	private String isTermsAndConditionSign = "";

	public void setGlobalID(String global_id) {
		this.global_id = global_id;
	}

	public String getGlobalID() {
		return global_id;
	}

	/**
	 * Each getter returns the stored string unchanged; "" means the attribute was absent, never
	 * loaded, or the copy stopped before reaching it.
	 */
	public String getActiveStatusGlobal() {
		return activeStatusGlobal;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public String getCarLicense() {
		return carLicense;
	}

	public String getCity() {
		return city;
	}

	public String getCN() {
		return cn;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public String getCountryID() {
		return countryID;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public String getDepartmentNumber() {
		return departmentNumber;
	}

	public String getDevision() {
		return devision;
	}

	public String getEmployeeNumber() {
		return employeeNumber;
	}

	public String getEmployeeType() {
		return employeeType;
	}

	public String getFacsimiletelephonenumber() {
		return facsimiletelephonenumber;
	}

	/**
	 * Returns finDepartmentCode, the value of the finDepartmentCode attribute, under a longer
	 * method name.
	 */
	public String getFinanceDepartmentCode() {
		return finDepartmentCode;
	}

	public String getFinDivisionCode() {
		return finDivisionCode;
	}

	public String getFunctionalGroup() {
		return functionalGroup;
	}

	public String getGivenName() {
		return givenName;
	}

	public String getInitials() {
		return initials;
	}

	/**
	 * Value of the "l" attribute.
	 */
	public String getLocation() {
		return location;
	}

	public String getMail() {
		return mail;
	}

	public String getMailHost() {
		return mailHost;
	}

	public String getMailMessageStore() {
		return mailMessageStore;
	}

	public String getManagementChainVP() {
		return managementChainVP;
	}

	public String getManagementChainEVP() {
		return managementChainEVP;
	}

	public String getManagementChainSVP() {
		return managementChainSVP;
	}

	public String getManagementLevel() {
		return managementLevel;
	}

	public String getManager() {
		return manager;
	}

	public String getMobile() {
		return mobile;
	}

	/**
	 * Value of the nameduid;notesname attribute.
	 */
	public String getNameduid_notesname() {
		return nameduid_notesname;
	}

	public String getPager() {
		return pager;
	}

	public String getRoomNumber() {
		return roomNumber;
	}

	public String getSecretary() {
		return secretary;
	}

	public String getSiteIdentitifier() {
		return siteIdentitifier;
	}

	public String getSN() {
		return sn;
	}

	public String getST() {
		return st;
	}

	public String getTelephoneNumber() {
		return telephoneNumber;
	}

	public String getUID() {
		return uid;
	}

	public String getTitle() {
		return title;
	}

	public String getWorkerType() {
		return workerType;
	}

	public String getAccountStatus() {
		return accountStatus;
	}

	public String getAccountStatusModified() {
		return accountStatusModified;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getLastLoginDate() {
		return lastLoginDate;
	}

	/**
	 * Raw attribute text, not a boolean; empty when the attribute is absent or not yet loaded.
	 */
	public String getIsInitialized() {
		return isInitialized;
	}

	/**
	 * Same as getIsInitialized: raw text, empty when absent.
	 */
	public String getIsTermsAndConditionSign() {
		return isTermsAndConditionSign;
	}
}
