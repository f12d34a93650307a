package com.daltetro.mbxiaoyaxiao.http.model.agent;

/** Reply of agent/info; no caller reads its fields, so it holds none. */
public class AgentModel {
}
