CREATE TABLE data_issued_log (
	uuid VARCHAR(36) PRIMARY KEY,
	data_content VARCHAR,
	accepted_goals VARCHAR,
	create_time TIMESTAMP,
	buss_type VARCHAR(64),
	calls_number INT,
	lastcall_time TIMESTAMP
);

CREATE TABLE data_issued_log_detail (
	uuid VARCHAR(36) PRIMARY KEY,
	para_uuid VARCHAR(36) REFERENCES data_issued_log (uuid),
	accepted_goal VARCHAR,
	create_time TIMESTAMP,
	lastcall_time TIMESTAMP,
	status VARCHAR(8)
);
