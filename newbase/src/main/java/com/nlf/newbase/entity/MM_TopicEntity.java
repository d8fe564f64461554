package com.nlf.newbase.entity;

import java.io.Serializable;

/**
 * The topic of a circle post; the app reads none of its fields.
 */
public class MM_TopicEntity implements Serializable {
}
