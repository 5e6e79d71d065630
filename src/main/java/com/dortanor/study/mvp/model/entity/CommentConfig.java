package com.dortanor.study.mvp.model.entity;

/**
 * Held by the follow feed for the comment being written; no member is read.
 */
public class CommentConfig {
}
