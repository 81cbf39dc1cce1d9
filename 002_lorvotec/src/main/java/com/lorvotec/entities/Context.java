/*
 * JPA entity for APP_CONTEXTS that maps only a provider-generated int key in CONTEXT_ID.
 */
package com.lorvotec.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The context a permission belongs to.
 */
@Entity
@Table(name = "APP_CONTEXTS")
public class Context implements Serializable {
	private static final long serialVersionUID = 6202410458837615447L;

	/**
	 * The key stays 0 until the provider assigns it on insert.
	 */
	@Id
	@GeneratedValue
	@Column(name = "CONTEXT_ID")
	private int contextId;
}
