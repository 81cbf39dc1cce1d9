package com.lorvotec.modules.admin.entities;

import com.lorvotec.entities.Context;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Permission row in ACL_PERMISSIONS. equals is not overridden, so two instances are equal only if
 * they are the same object. RoleBean.getMarkedPermissions relies on one persistence context
 * handing out a single instance per row.
 */
@Entity
@Table(name = "ACL_PERMISSIONS")
public class Permission implements Serializable {
	private static final long serialVersionUID = 4557886903589300123L;

	@Id
	@GeneratedValue
	@Column(name = "PERMISSION_ID")
	private int permissionId;

	/**
	 * This is the value the authorization queries in UserBean match on. Unlike permissionName, it
	 * carries no uniqueness constraint.
	 */
	@Column(name = "PERMISSION_NUMBER")
	private int permissionNumber;

	/**
	 * Required, unique and at most 200 characters. A duplicate name fails when the insert is
	 * flushed.
	 */
	@Column(name = "PERMISSION_NAME", length = 200, nullable = false, unique = true)
	private String permissionName;

	/**
	 * DATE keeps only the day, so the time of day is lost. This entity never fills in either date
	 * itself.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "CREATION_DATE")
	private Date creationDate;

	@Temporal(TemporalType.DATE)
	@Column(name = "LAST_UPDATE_DATE")
	private Date lastUpdateDate;

	/** many-to-one association to Context */
	// Warum ManyToOne? -> Mehrere Permissions für einen Kontext
	@ManyToOne
	@JoinColumn(name = "CONTEXT_ID")
	private Context context;

	/** non-db property for marking checkbox in presentation layer */
	@Transient
	private Boolean checked;

	/**
	 * @return the permissionId
	 */
	public int getPermissionId() {
		return permissionId;
	}

	/**
	 * @param permissionId
	 *            the permissionId to set
	 */
	public void setPermissionId(int permissionId) {
		this.permissionId = permissionId;
	}

	/**
	 * @param permissionNumber
	 *            the permissionNumber to set
	 */
	public void setPermissionNumber(int permissionNumber) {
		this.permissionNumber = permissionNumber;
	}

	/**
	 * @return the permissionNumber
	 */
	public int getPermissionNumber() {
		return permissionNumber;
	}

	/**
	 * @return the permissionName
	 */
	public String getPermissionName() {
		return permissionName;
	}

	/**
	 * @param permissionName
	 *            the permissionName to set
	 */
	public void setPermissionName(String permissionName) {
		this.permissionName = permissionName;
	}

	/**
	 * @return the creationDate
	 */
	public Date getCreationDate() {
		return creationDate;
	}

	/**
	 * @param creationDate
	 *            the creationDate to set
	 */
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * @return the lastUpdateDate
	 */
	public Date getLastUpdateDate() {
		return lastUpdateDate;
	}

	/**
	 * @param lastUpdateDate
	 *            the lastUpdateDate to set
	 */
	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	/**
	 * @param context
	 *            the context to set
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * @return the context
	 */
	public Context getContext() {
		return context;
	}

	/**
	 * @param checked
	 *            the checked to set
	 */
	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

	/**
	 * @return the checked
	 */
	public Boolean getChecked() {
		return checked;
	}

}
