#!/usr/bin/env bash
# Sets up the ODBC host the driver's tests use: unixODBC, the PostgreSQL ODBC driver and a
# PostgreSQL 15 server with the role and database j2odbc, registered as the data source j2odbc.
# Run as root; safe to run again.
set -euo pipefail
export DEBIAN_FRONTEND=noninteractive
apt-get update
apt-get install -y unixodbc odbc-postgresql postgresql
pg_ctlcluster 15 main start || pg_ctlcluster 15 main status
cd /tmp
su postgres -c "psql -tAc \"select 1 from pg_roles where rolname = 'j2odbc'\"" | grep -q 1 ||
    su postgres -c "psql -c \"create role j2odbc login password 'j2odbc'\""
su postgres -c "psql -tAc \"select 1 from pg_database where datname = 'j2odbc'\"" | grep -q 1 ||
    su postgres -c "psql -c 'create database j2odbc owner j2odbc'"
template=$(mktemp)
printf '[j2odbc]\nDriver=PostgreSQL ANSI\nServername=localhost\nPort=5432\nDatabase=j2odbc\n' > "$template"
odbcinst -i -s -l -f "$template"
rm -f "$template"
