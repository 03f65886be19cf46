/*
 * Writes down-message logs with JdbcTemplate: one data_issued_log row per message and one
 * data_issued_log_detail row per target, linked by the parent row's uuid.
 */
package com.elnera.service.logs;

import com.elnera.vo.logs.DataIssuedLog;
import com.elnera.vo.logs.DataIssuedLogDetail;

import java.util.Date;
import java.util.UUID;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 消息下发日志，保存在数据库中
 */
public class JmsLogServiceImpl implements JmsLogServiceInc {
	private final JdbcTemplate jdbcTemplate;

	public JmsLogServiceImpl(DataSource dataSource) {
		jdbcTemplate = new JdbcTemplate(dataSource);
	}

	@Override
	public String addDataIssuedLog(DataIssuedLog log) throws Exception {
		// The id and creation time are set on the caller's object before the insert, so the caller
		// sees them afterwards.
		log.setUuid(UUID.randomUUID().toString());
		log.setCreateTime(new Date());
		jdbcTemplate.update("INSERT INTO data_issued_log (uuid, data_content, accepted_goals, create_time, buss_type,"
				+ " calls_number, lastcall_time) VALUES (?, ?, ?, ?, ?, ?, ?)", log.getUuid(), log.getDataContent(),
				log.getAcceptedGoals(), log.getCreateTime(), log.getBussType(), log.getCallsNumber(),
				log.getLastcallTime());
		// Detail rows store this uuid in para_uuid.
		return log.getUuid();
	}

	@Override
	public boolean addDataIssuedLogDetail(DataIssuedLogDetail log) throws Exception {
		log.setUuid(UUID.randomUUID().toString());
		log.setCreateTime(new Date());
		jdbcTemplate.update("INSERT INTO data_issued_log_detail (uuid, para_uuid, accepted_goal, create_time,"
				+ " lastcall_time, status) VALUES (?, ?, ?, ?, ?, ?)", log.getUuid(), log.getParaUuid(),
				log.getAcceptedGoal(), log.getCreateTime(), log.getLastcallTime(), log.getStatus());
		// Returns true whenever the insert does not throw; database errors surface as unchecked
		// Spring exceptions.
		return true;
	}
}
