package com.daltetro.mbxiaoyaxiao.http.model;

/** Reply of notice/list; no caller reads its fields, so it holds none. */
public class NoticeList {
}
